/*
 * Seeds the category table with two fixed category names, persisting both inside one transaction
 * that commits after the loop. Each call inserts them again, since nothing checks for existing
 * rows.
 */
package cl.talvorix.custom.util.mantenedor;

import cl.talvorix.arqueo.persistencia.Categoria;

import java.util.Vector;

import javax.persistence.EntityManager;

public class CategoriaDefaults {

    public static void create(EntityManager em) {
        Vector<String> ss = new Vector<String>();
        ss.add("Sitio arqueológico");
        ss.add("Hallazgo aislado");

        em.getTransaction().begin();

        for (String s : ss) {
            Categoria categoria = new Categoria();
            categoria.setCategoria(s);
            em.persist(categoria);
        }

        em.getTransaction().commit();
    }

}
