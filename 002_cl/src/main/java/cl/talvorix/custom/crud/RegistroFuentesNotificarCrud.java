package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

/**
 * Saves a table's rows to the database, linked to the current entity's source record. Each row
 * type says how it is linked. The pre-hooks do nothing.
 */
public abstract class RegistroFuentesNotificarCrud<T> implements NotificarCrud<T> {

    /**
     * Links the row to the given source record.
     */
    protected abstract void ligarRegistroFuentes(T x, RegistroFuentes dda);

    @Override
    public void notificarPostAgregar(T x) {
        RegistroFuentes dda = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        ligarRegistroFuentes(x, dda);
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.persist(x);
        em.getTransaction().commit();

        em.getTransaction().begin();
        em.merge(dda);
        em.getTransaction().commit();

        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostEliminar(T x) {
        // An edited row is an unmanaged copy; merge returns the managed instance.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.remove(em.merge(x));
        em.getTransaction().commit();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostModificar(T x) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.merge(x);
        em.getTransaction().commit();
    }

    @Override
    public void notificarPreAgregar(T x) {
    }

    @Override
    public void notificarPreModificar(T x) {
    }

    @Override
    public void notificarPreEliminar(T x) {
    }
}
