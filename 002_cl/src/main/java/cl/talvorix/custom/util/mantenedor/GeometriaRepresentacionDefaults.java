/*
 * Seeds three GeometriaRepresentacion rows (Linea, Poligono and Punto), each with an empty
 * Representacion collection, in one transaction on the given EntityManager.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;

import java.util.ArrayList;
import java.util.Vector;

import javax.persistence.EntityManager;

public class GeometriaRepresentacionDefaults {

    public static void create(final EntityManager em) {
        final Vector<String> geometrias = new Vector<String>();
        geometrias.add("Linea");
        geometrias.add("Poligono");
        geometrias.add("Punto");
        // begin needs em to have no active transaction. A second call persists all three values
        // again.
        em.getTransaction().begin();
        for (String g : geometrias){
            GeometriaRepresentacion geometriaRepresentacion = new GeometriaRepresentacion();
            geometriaRepresentacion.setRepresentacionCollection(new ArrayList<>());
            geometriaRepresentacion.setValor(g);
            em.persist(geometriaRepresentacion);
        }
        em.getTransaction().commit();
    }
}
