package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

/**
 * Guarda en la base de datos las filas de una tabla ligadas al registro de fuentes de la entidad
 * actual. Cada tipo de fila dice cómo se liga al registro. Los pre-hooks no hacen nada.
 */
public abstract class RegistroFuentesNotificarCrud<T> implements NotificarCrud<T> {

    /**
     * Liga la fila al registro de fuentes dado.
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
        // Una fila editada es una copia no administrada; merge entrega la instancia administrada.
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
