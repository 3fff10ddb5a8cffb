package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

/**
 * Guarda en la base de datos las filas de la tabla, ligadas al registro de fuentes de la entidad
 * actual. Los pre-hooks no hacen nada.
 */
public class OtrasIntervencionesNotificarCrud implements NotificarCrud<OtrasIntervenciones> {

    @Override
    public void notificarPostAgregar(OtrasIntervenciones x) {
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
    public void notificarPostEliminar(OtrasIntervenciones x) {
        // Una fila editada es una copia no administrada; merge entrega la instancia administrada.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.remove(em.merge(x));
        em.getTransaction().commit();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostModificar(OtrasIntervenciones x) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.merge(x);
        em.getTransaction().commit();
    }

    @Override
    public void notificarPreAgregar(OtrasIntervenciones x) {
    }

    @Override
    public void notificarPreModificar(OtrasIntervenciones x) {
    }

    @Override
    public void notificarPreEliminar(OtrasIntervenciones x) {
    }
}
