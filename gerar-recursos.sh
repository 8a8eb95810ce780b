#!/usr/bin/env bash
# Abre as AARs que o maven-dependency-plugin copiou para target/aar: as classes vão para o
# build (as do androidx.test, só dos testes, para os testes) e cada res/ para o aapt
# do Debian, que gera R.java e o apk de recursos que o Robolectric lê.
set -eu
cd "$(dirname "$0")"
alvo=$PWD/target
rm -rf "$alvo/aar-aberto"
mkdir -p "$alvo/aar-aberto" "$alvo/classes" "$alvo/test-classes" "$alvo/generated-sources/r"
res=(-S src/main/res)
for aar in "$alvo"/aar/*.aar; do
  d=$alvo/aar-aberto/$(basename "$aar" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$aar")
  case "$aar" in */androidx.test.*) classes=$alvo/test-classes ;; *) classes=$alvo/classes ;; esac
  [ ! -f "$d/classes.jar" ] || (cd "$classes" && jar xf "$d/classes.jar")
  [ ! -d "$d/res" ] || res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.appcompat \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$alvo/generated-sources/r" -F "$alvo/recursos.ap_"
