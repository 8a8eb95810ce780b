/*
 * Robolectric shadow for Resources: a leading "@" is removed from the resource name, and the
 * lookup is then passed to the real Resources implementation. The Direto reflector interface
 * declares that pass-through call, and Robolectric fills the real field.
 */
package com.minovo.pedro.guiatec;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Resources;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowResources;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Sombra do Robolectric, o anfitrião, não código do app. Num telefone, getIdentifier aceita o
 * nome com "@" na frente, como tutorial o escreve ("@drawable/placa_mae"); a cópia em Java que o
 * Robolectric faz do AssetManager não tira o "@" e devolve 0. Esta o tira e chama o método de
 * verdade. Registrada em robolectric.properties.
 */
@Implements(Resources.class)
public class SombraResources extends ShadowResources {

    @RealObject Resources real;

    @Implementation
    protected int getIdentifier(String name, String defType, String defPackage) {
        // Only one leading "@" is dropped, so "@drawable/placa_mae" becomes "drawable/placa_mae",
        // and a name without "@" passes unchanged.
        String nome = name.startsWith("@") ? name.substring(1) : name;
        // @Direct sends this call to the real implementation instead of back into this shadow
        // method, which would otherwise call itself without end.
        return reflector(Direto.class, real).getIdentifier(nome, defType, defPackage);
    }

    @ForType(Resources.class)
    interface Direto {
        @Direct
        int getIdentifier(String name, String defType, String defPackage);
    }
}
