package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

/**
 * Guarda en la base de datos las filas de la tabla, ligadas al registro de fuentes de la entidad
 * actual. Los pre-hooks no hacen nada.
 */
public class IntervencionesCientificasNotificarCrud implements NotificarCrud<IntervencionCientifica> {

    @Override
    public void notificarPostAgregar(IntervencionCientifica x) {
        RegistroFuentes dda = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        x.setRegistroFuentesId(dda);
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
    public void notificarPostEliminar(IntervencionCientifica x) {
        // Una fila editada es una copia no administrada; merge entrega la instancia administrada.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.remove(em.merge(x));
        em.getTransaction().commit();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostModificar(IntervencionCientifica x) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.merge(x);
        em.getTransaction().commit();
    }

    @Override
    public void notificarPreAgregar(IntervencionCientifica x) {
    }

    @Override
    public void notificarPreModificar(IntervencionCientifica x) {
    }

    @Override
    public void notificarPreEliminar(IntervencionCientifica x) {
    }
}
