/*
 * Links source-register rows in the table to the current entity's RegistroFuentes and writes table
 * changes through the shared EntityManager from Arqueo, with one transaction per step. All work
 * happens in the post-action hooks; the pre-action hooks do nothing. Adds and deletes also refresh
 * the menu tree's tickets.
 */
package cl.talvorix.custom.crud;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.custom.paneles.NotificarCrud;

import javax.persistence.EntityManager;

public class FuenteNotificarCrud implements NotificarCrud<RegistroTerrenoGabinete>
{
    
    @Override
    public void notificarPostAgregar(RegistroTerrenoGabinete x)
    {
        RegistroFuentes dda = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        // Runs after the table already shows the row; the row gets its parent link here before it
        // is persisted.
        x.setRegistroFuentesId(dda);
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        em.persist(x);
        em.getTransaction().commit();
        
        // The parent register is merged in a separate transaction, only after the row itself has
        // been committed.
        em.getTransaction().begin();
        em.merge(dda);
        em.getTransaction().commit();
        
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }
    
    @Override
    public void notificarPostEliminar(RegistroTerrenoGabinete x)
    {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        em.getTransaction().begin();
        // An edited row is a detached copy; merge gives the managed instance to remove.
        em.remove(em.merge(x));
        em.getTransaction().commit();
        // Tickets are refreshed after the commit, so they see the row already removed.
        Arqueo.getInstancia().getMenuArbol().actualizaTickets();
    }
    
    @Override
    public void notificarPostModificar(RegistroTerrenoGabinete x)
    {
        Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        
        em.getTransaction().begin();
        // merge copies the edited row onto the stored one with the same identity; unlike adds and
        // deletes, an edit does not refresh the tickets.
        em.merge(x);
        em.getTransaction().commit();
        
    }
    
    @Override
    public void notificarPreAgregar(RegistroTerrenoGabinete x)
    {
        
    }
    
    @Override
    public void notificarPreModificar(RegistroTerrenoGabinete x)
    {
        
    }
    
    @Override
    public void notificarPreEliminar(RegistroTerrenoGabinete x)
    {
        
    }
    
}
