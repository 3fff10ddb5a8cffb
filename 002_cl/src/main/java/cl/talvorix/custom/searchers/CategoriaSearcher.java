/*
 * Looks up one Categoria whose name matches the argument case-insensitively, using the shared
 * EntityManager from Arqueo inside its own transaction.
 */
package cl.talvorix.custom.searchers;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Categoria;

import javax.persistence.EntityManager;

public class CategoriaSearcher{

    public Categoria search(String s){

        System.out.println("la categoria buscada "+s);

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        try {
        // Both sides are lowercased, so "Ceramica" matches "CERAMICA". The argument must not be
        // null. getSingleResult throws when no row or more than one row matches.
        Categoria c = (Categoria)em.createQuery("select c from Categoria c where  lower(c.categoria) =:p").setParameter("p", s.toLowerCase()).getSingleResult();
        em.getTransaction().commit();
        return c;
        } finally {
            // After a successful commit the transaction is inactive, so rollback runs only when
            // the query or the commit threw.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }
    }

}
