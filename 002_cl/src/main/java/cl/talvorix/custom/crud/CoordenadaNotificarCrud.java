/*
 * Keeps the current entity's Representacion in step with its coordinate table, using the shared
 * EntityManager from Arqueo and a separate transaction for each step. Coordinates are linked and
 * persisted before they enter the table, merged on edit, and removed after deletion. After each
 * add or delete, the given checkbox is enabled only when the representation holds more than two
 * coordinates. The geometry type is then recomputed from the coordinate count and the checkbox,
 * and the menu tree's tickets are refreshed.
 */
package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.GeometriaRepresentacion;
import cl.talvorix.arqueo.persistencia.Representacion;
import cl.talvorix.custom.paneles.NotificarCrud;

import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.JCheckBox;

public class CoordenadaNotificarCrud implements NotificarCrud<Coordenadas> {

    /**
     * Checkbox whose selection chooses polygon geometry in fijarTipoGeometria; its enabled state
     * follows the coordinate count.
     */
    private final JCheckBox check;

    public CoordenadaNotificarCrud(JCheckBox check) {
        this.check = check;
    }

    @Override
    public void notificarPreAgregar(Coordenadas x) {
        Representacion dda = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // The coordinate gets its parent link before it is persisted, so the stored row carries
        // the representation.
        x.setRepresentacionId(dda);
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.persist(x);
        em.getTransaction().commit();
        // The representation is merged in a second transaction, only after the coordinate has been
        // committed.
        em.getTransaction().begin();
        em.merge(dda);
        em.getTransaction().commit();

    }

    @Override
    public void notificarPreEliminar(Coordenadas x) {

    }

    @Override
    public void notificarPostAgregar(Coordenadas x) {
        Representacion dda = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // The polygon option is offered only at three or more coordinates: for example, 3 enables
        // the check and 2 disables it.
        if (dda.getCoordenadasCollection().size() > 2) {
            check.setEnabled(true);
        } else {
            check.setEnabled(false);
        }
        // Runs after the enabled state is set, so the geometry reflects both the new count and the
        // checkbox.
        fijarTipoGeometria();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostEliminar(Coordenadas x) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // An edited row is a detached copy; merge gives the managed instance to remove.
        em.remove(em.merge(x));
        em.getTransaction().commit();
        Representacion dda = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();

        // Unlike after an add, falling to two or fewer coordinates also clears the selection, so
        // fijarTipoGeometria below falls back to Punto, Linea or none instead of Poligono.
        if (dda.getCoordenadasCollection().size() > 2) {
            this.check.setEnabled(true);
        } else {
            this.check.setEnabled(false);
            this.check.setSelected(false);
            this.check.updateUI();
        }
        fijarTipoGeometria();
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }

    @Override
    public void notificarPostModificar(Coordenadas x) {
        Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        EntityManager em = Arqueo.getInstancia().getEntityManager();

        em.getTransaction().begin();
        // merge copies the edited coordinate onto the stored one with the same identity.
        em.merge(x);
        em.getTransaction().commit();
    }

    @Override
    public void notificarPreModificar(Coordenadas x) {
    }

    /**
     * Describe que tipo de geometria se debe usar
     */
    public void fijarTipoGeometria() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<GeometriaRepresentacion> lista = Arqueo.getInstancia().getMantenedorUtil().getListaGeometria();

        GeometriaRepresentacion punto = null;
        GeometriaRepresentacion linea = null;
        GeometriaRepresentacion poligono = null;
        // Picks the three geometry rows by their valor text; a name not found in the list leaves
        // its variable null, and that null is what gets assigned.
        for (GeometriaRepresentacion g : lista) {
            if (g.getValor().equals("Linea")) {
                linea = g;
            } else if (g.getValor().equals("Punto")) {
                punto = g;
            } else if (g.getValor().equals("Poligono")) {
                poligono = g;
            }
        }
        
        Representacion dda = Arqueo.getInstancia().getEntidadArqueologica().getRepresentacion();
        // A selected check overrides the count. Otherwise 0 coordinates clear the geometry, 1
        // gives Punto, and 2 or more give Linea; for example, 4 coordinates with the check cleared
        // give Linea.
        if (check.isSelected()) {
            ea.getRepresentacion().setGeometriaRepresentacionId(poligono);
        } else {
            // Si no hay elementos en la representación
            if (dda.getCoordenadasCollection().size() == 0) {
                ea.getRepresentacion().setGeometriaRepresentacionId(null);
            } else if (dda.getCoordenadasCollection().size() == 1) {
                ea.getRepresentacion().setGeometriaRepresentacionId(punto);
            } else {
                ea.getRepresentacion().setGeometriaRepresentacionId(linea);
            }
        }
        
    }

}
