/*
 * Drives the add and edit dialogs for coordinate table rows: agregar and editar each prepare a
 * Coordenadas value for accion, which places it in a CoordenadasPAET panel inside a dialog set up
 * by the superclass, shows it, and returns the panel's coordinate or null.
 */
package cl.talvorix.custom.paneles.agregarEditar.coordenadas;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.Coordenadas;
import cl.talvorix.controles.mensajes.DialogoCerrar;

public class CoordenadasAAET extends AbstractAccionAgregarEditarTabla<Coordenadas>
{

    private Coordenadas accion( String tituloDialogo, int ancho, int alto, Coordenadas coordenada )
    {
        DialogoAgregarEditar dae = super.configurarDialogo( ancho, alto, tituloDialogo );
        //coordenadas:
        CoordenadasPAET coordenadaPAET = new CoordenadasPAET();
        dae.setElemento( coordenadaPAET );
        coordenadaPAET.setCoordenada( coordenada );
        coordenadaPAET.iniciar();
        dae.setVisible( true );

        // The panel is read only after setVisible returns; a null result tells the caller to
        // change nothing.
        if ( !dae.isUsuarioAcepta() )
        {
            return null;
        } else
        {
            return coordenadaPAET.getCoordenada();
        }
    }

    @Override
    public Coordenadas agregar( int elementosActuales, String tituloDialogo, int ancho, int alto )
    {
        //verificar si es hallazgo aislado:
        String categoria = Arqueo.getInstancia().getEntidadArqueologica().getCategoriaId().getCategoria();
        // For the category "Hallazgo Aislado" in any letter case, a count of 1 or more blocks
        // adding, e.g. with one coordinate already listed the second is refused and null is
        // returned.
        if ( categoria.equalsIgnoreCase( "Hallazgo Aislado" ) && elementosActuales >= 1 )
        {
            DialogoCerrar cd = new DialogoCerrar( Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", "Un hallazgo aislado sólo tiene 1 coordenada" );
            cd.setLocationRelativeTo( null );
            cd.setVisible( true );
            return null;
        }

        Coordenadas ae = new Coordenadas();
        ae.setEjeX( 0.0 );
        ae.setEjeY( 0.0 );
        return accion( tituloDialogo, ancho, alto, ae );
    }

    @Override
    public Coordenadas editar( String tituloDialogo, int ancho, int alto, Coordenadas ra )
    {
        // Editing works on a copy, so the row object passed in is not the one handed to the panel.
        return accion( tituloDialogo, ancho, alto, DuplicarCoordenadas.duplicar( ra) );
    }
}
