/*
 * Writes the application's current archaeological entity, taken from the shared Arqueo instance,
 * by passing it to the merge of a newly created generic manager.
 */
package cl.talvorix.arqueo.acciones.planes;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.custom.managers.GenericManager;

public class AccionGuardarFicha {
    
    public AccionGuardarFicha() 
    {
        
    }

    public void guardar() 
    {
        // The lock is this object, so it only serializes calls made through the same
        // AccionGuardarFicha instance.
        synchronized(this) {
                
            GenericManager<EntidadArqueologica> mg = new GenericManager<EntidadArqueologica>();
            EntidadArqueologica id = Arqueo.getInstancia().getEntidadArqueologica();
            mg.merge(id);
        }
    }  
}
