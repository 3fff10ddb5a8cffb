/*
 * Drives the add and edit dialogs for vegetation cover table rows: agregar starts from a new empty
 * CubiertaYCobertura, editar from a copy of the given row, and accion puts that object in a
 * CubiertaVegetacionalPAET panel inside a dialog set up by the superclass, shows it, and returns
 * the panel's object or null.
 */
package cl.talvorix.custom.paneles.agregarEditar.cubiertaVegetacional;

import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.CubiertaYCobertura;

public class CubiertaVegetacionalAAET extends AbstractAccionAgregarEditarTabla<CubiertaYCobertura>
{

    private CubiertaYCobertura accion( String tituloDialogo, int ancho, int alto, CubiertaYCobertura cubiertaVegetacional )
    {
        DialogoAgregarEditar dae = super.configurarDialogo( ancho, alto, tituloDialogo );
        //cubiertaVegetacional:
        CubiertaVegetacionalPAET cubiertaVegetacionalPAET = new CubiertaVegetacionalPAET();
        dae.setElemento( cubiertaVegetacionalPAET );
        cubiertaVegetacionalPAET.setCubiertaVegetacional( cubiertaVegetacional );
        cubiertaVegetacionalPAET.iniciar();
        dae.setVisible( true );

        // Null means the user did not accept, and the accepted object is taken from the panel, not
        // from the argument.
        if ( !dae.isUsuarioAcepta() )
        {
            return null;
        } else
        {
            return cubiertaVegetacionalPAET.getCubiertaVegetacional();
        }
    }

    @Override
    public CubiertaYCobertura agregar( int elementosActuales, String tituloDialogo, int ancho, int alto )
    {
        // Unlike coordinates, adding has no limit here, and elementosActuales is ignored.
        CubiertaYCobertura ae = new CubiertaYCobertura();
        return accion( tituloDialogo, ancho, alto, ae );
    }

    @Override
    public CubiertaYCobertura editar( String tituloDialogo, int ancho, int alto, CubiertaYCobertura ra )
    {
        return accion( tituloDialogo, ancho, alto, DuplicarCubiertaCobertura.duplicar( ra ) );
    }
}
