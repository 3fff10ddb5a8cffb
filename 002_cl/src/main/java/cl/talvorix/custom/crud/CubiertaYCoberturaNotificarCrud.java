/*
 * Ties cubierta-and-cobertura rows in the table to the current entity's DescripcionAmbiental. It
 * also keeps their composite key, made of the cobertura, cubierta and description ids, matching
 * the row's references. Deletions go through the shared EntityManager from Arqueo, and adds and
 * deletes refresh the menu tree's tickets. An edit swaps the stored row for the edited copy inside
 * a single transaction.
 */
package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;
import cl.talvorix.arqueo.persistencia.CubiertaYCoberturaPK;
import cl.talvorix.arqueo.persistencia.DescripcionAmbiental;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

public class CubiertaYCoberturaNotificarCrud implements NotificarCrud<CubiertaYCobertura> {

    @Override
    public void notificarPreAgregar(CubiertaYCobertura x) {
        DescripcionAmbiental dda = Arqueo.getInstancia().getEntidadArqueologica().getDescripcionAmbiental();
        x.setDescripcionAmbiental(dda);
        // The key is built after the description is set because its third part comes from that
        // description; each id is unboxed with intValue, so a null id throws NullPointerException
        // here.
        CubiertaYCoberturaPK pk = new CubiertaYCoberturaPK(x.getCoberturaEspacialVegetacional().getIdCoberturaEspacialVegetacional().intValue(), x.getCubiertaVegetacional().getIdCubiertaVegetacional().intValue(), x.getDescripcionAmbiental().getIdDescripcionAmbiental().intValue());
        x.setCubiertaYCoberturaPK(pk);
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.merge(dda);
        em.getTransaction().commit();
        
    }

    @Override
    public void notificarPreEliminar(CubiertaYCobertura x) {

    }

    @Override
    public void notificarPostAgregar(CubiertaYCobertura x) {
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostEliminar(CubiertaYCobertura x) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // remove needs a managed instance, which merge returns for a row edited as a separate
        // copy.
        em.remove(em.merge(x));
        em.getTransaction().commit();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostModificar(CubiertaYCobertura x) {
        // The edited row is a copy that still holds the original's key, so the stored row is
        // replaced by the copy under the key of its new cubierta and cobertura.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // Looked up by the key the copy still carries; a null result means nothing is stored under
        // it, so only the persist below happens.
        CubiertaYCobertura original = em.find(CubiertaYCobertura.class, x.getCubiertaYCoberturaPK());
        if (original != null) {
            em.remove(original);
        }
        // The key is rebuilt from the current references, in the order cobertura, cubierta,
        // description; changing only the cubierta, for example, changes only the second part.
        x.setCubiertaYCoberturaPK(new CubiertaYCoberturaPK(x.getCoberturaEspacialVegetacional().getIdCoberturaEspacialVegetacional().intValue(), x.getCubiertaVegetacional().getIdCubiertaVegetacional().intValue(), x.getDescripcionAmbiental().getIdDescripcionAmbiental().intValue()));
        em.persist(x);
        // Removal and insert commit together, so after a successful commit the old key and the new
        // key are never both present.
        em.getTransaction().commit();
    }

    @Override
    public void notificarPreModificar(CubiertaYCobertura x) {

    }

}
