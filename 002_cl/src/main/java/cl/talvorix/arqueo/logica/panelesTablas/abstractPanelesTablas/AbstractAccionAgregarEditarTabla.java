package cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas;

import cl.talvorix.arqueo.comun.UtilidadesPantalla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.panelesTablas.dialogoAgregarEditar.DialogoAgregarEditar;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Adds and edits rows of a TablaAgregarEditar. Each subclass opens its edit panel in a
 * DialogoAgregarEditar and returns the accepted item, or null if the user cancels.
 */
public abstract class AbstractAccionAgregarEditarTabla<T> {

    /**
     * Creates the modal dialog with the given size and title, centred on the screen.
     */
    protected DialogoAgregarEditar configurarDialogo(int ancho, int alto, String titulo) {
        DialogoAgregarEditar dae = new DialogoAgregarEditar(Arqueo.getInstancia().getPantallaPrincipal(), true);
        Dimension tamano = new Dimension(ancho, alto);
        dae.setTitle(titulo);
        dae.setSize(tamano);
        dae.setPreferredSize(tamano);
        Dimension d = UtilidadesPantalla.getCentro(Toolkit.getDefaultToolkit().getScreenSize(), tamano);
        dae.setLocation(d.width, d.height);
        return dae;
    }

    /**
     * Asks for a new item. elementosActuales is the number of rows the table already has.
     */
    public abstract T agregar(int elementosActuales, String titulo, int ancho, int alto);

    /**
     * Asks for the changes to an item of the table.
     */
    public abstract T editar(String titulo, int ancho, int alto, T elemento);
}
