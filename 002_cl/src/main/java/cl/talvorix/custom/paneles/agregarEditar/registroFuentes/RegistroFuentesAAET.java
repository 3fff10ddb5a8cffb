/*
 * Runs the add/edit dialog for one RegistroTerrenoGabinete row. Both agregar and editar pass a
 * record to accion, which puts a RegistroFuentesPAET panel in the configured dialog, binds the
 * record and shows the dialog. The result is the panel's record if the user accepts, otherwise
 * null.
 */
package cl.talvorix.custom.paneles.agregarEditar.registroFuentes;

import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;

public class RegistroFuentesAAET extends AbstractAccionAgregarEditarTabla<RegistroTerrenoGabinete> {

    @Override
    public RegistroTerrenoGabinete agregar(int elementosActuales, String tituloDialogo, int ancho, int alto) {
        RegistroTerrenoGabinete registro = new RegistroTerrenoGabinete();
        // Empty strings are set because the panel's errorAlLlenar calls trim() on each of these
        // four values.
        registro.setFechaRegistroGabinete("");
        registro.setResponsableRegistroGabinete("");
        registro.setFechaRegistroTerreno("");
        registro.setResponsableRegistroTerreno("");
        return accion(tituloDialogo, ancho, alto, registro);
    }

    @Override
    public RegistroTerrenoGabinete editar(String tituloDialogo, int ancho, int alto, RegistroTerrenoGabinete original) {
        // The panel edits a duplicate, so cancelling leaves the original untouched.
        return accion(tituloDialogo, ancho, alto, DuplicarRegistroFuentes.duplicar(original));
    }
    
    private RegistroTerrenoGabinete accion(String tituloDialogo, int ancho, int alto, RegistroTerrenoGabinete objeto) {
        DialogoAgregarEditar dae = super.configurarDialogo(ancho, alto, tituloDialogo);
        RegistroFuentesPAET panealRegistro = new RegistroFuentesPAET();
        dae.setElemento(panealRegistro);
        // setObjeto must come before iniciar, because iniciar binds the panel's boxes to whatever
        // record is set at that moment.
        panealRegistro.setObjeto(objeto);
        panealRegistro.iniciar();
        dae.setVisible(true);

        // This is read after setVisible returns, and the record returned is the same instance the
        // bindings edited.
        if (!dae.isUsuarioAcepta()) {
            return null;
        }
        return panealRegistro.getObjeto();
    }

}
