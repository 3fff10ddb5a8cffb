/*
 * Wraps the shared EntityManager from Arqueo in single-transaction add, delete and merge calls,
 * plus a query that loads all rows of an entity named by a string.
 */
package cl.talvorix.custom.managers;

import cl.talvorix.arqueo.logica.Arqueo;

import java.util.List;

import javax.persistence.EntityManager;

public class GenericManager<T> {

    public void add(T id) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.persist(id);
        em.getTransaction().commit();
    }

    public void delete(T id) {

        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // JPA's remove accepts only a managed instance; a detached object passed here causes
        // IllegalArgumentException.
        em.remove(id);
        em.flush();
        em.getTransaction().commit();
    }
    
    public List<T> getAll(String typeClass) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // typeClass is inserted into the query text as an entity name, so "Coordenadas" yields
        // "from Coordenadas"; the list is returned unchecked as List<T>.
        List<T> r = em.createQuery("from " + typeClass).getResultList();
        return r;
    }
    
    public T merge(T id) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // merge returns a managed copy while the argument stays detached, so callers must use the
        // returned value.
        id = em.merge(id);
        em.flush();
        em.getTransaction().commit();
        return id;
    }

}
