/*
 * Reads every static field of each nested class of R by reflection and checks that each identifier
 * carries package byte 0x7f, shares its upper 16 bits with its classmates but not with other
 * classes, and never repeats.
 */
package com.ralnerex.science16146;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/** Test de R.java, lu par reflexion comme le lirait un appelant.
 */
public class RTest {
    /** verification des identifiants
     * chaque identifiant porte le paquet 0x7f et le type de sa classe,
     * chaque classe a son propre type, et aucun identifiant n'apparait deux fois.
     */
    @Test
    public void identifiantsParTypeEtUniques() throws Exception {
        Set<Integer> vus = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> classe : R.class.getDeclaredClasses()) {
            Field[] champs = classe.getDeclaredFields();
            // The first field sets the class's expected upper 16 bits; for example 0x7f040001 >>>
            // 16 gives 0x7f04.
            int type = champs[0].getInt(null) >>> 16;
            assertTrue(classe.getSimpleName() + " type en double", types.add(type));
            for (Field champ : champs) {
                String nom = classe.getSimpleName() + "." + champ.getName();
                int id = champ.getInt(null);
                assertEquals(nom, 0x7f, id >>> 24);
                assertEquals(nom, type, id >>> 16);
                // vus spans all classes, so a value repeated across two classes also fails.
                assertTrue(nom + " en double", vus.add(id));
            }
        }
    }
}
