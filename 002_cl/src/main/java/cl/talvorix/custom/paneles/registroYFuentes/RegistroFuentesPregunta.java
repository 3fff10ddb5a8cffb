/*
 * Edits the field and office record rows of the current entity in a four-column table, and reports
 * an error while there are none. The constructor sets up the actions, the renderer and a
 * placeholder model; iniciar then binds the table to the entity's record collection.
 * iniciarCabecera sets the headers, the multiline header and fixed column widths, and runs after
 * each model change. errorAlLlenar and getComponenteImpresion read the entity rather than the
 * table.
 */
package cl.talvorix.custom.paneles.registroYFuentes;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.arqueo.persistencia.RegistroTerrenoGabinete;
import cl.talvorix.custom.crud.FuenteNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.registroFuentes.RegistroFuentesAAET;
import cl.talvorix.custom.paneles.agregarEditar.registroFuentes.RegistroFuentesRAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JTable;

/**
 * Table of the entity's field and office records (who made each, and when). At least one row is
 * required.
 */
public class RegistroFuentesPregunta extends AbstractPanelPregunta {

    /**
     * The four headers, in RegistroFuentesRAET's column order.
     */
    private List<String> getCabeceras() {
        // getComponenteImpresion prints its own shorter headers, so edits here do not reach the
        // printed table.
        List<String> cabeceras = new ArrayList<String>();
        cabeceras.add("Responsable del registro en terreno");
        cabeceras.add("Fecha del registro en terreno");
        cabeceras.add("Responsable del registro en gabinete");
        cabeceras.add("Fecha del registro en gabinete");
        return cabeceras;
    }

    public RegistroFuentesPregunta() {
        // The components must exist before the table is configured below.
        initComponents();
        // Add and edit actions, plus the renderer that maps a RegistroTerrenoGabinete to the four
        // columns.
        AbstractAccionAgregarEditarTabla x = new RegistroFuentesAAET();
        tablaAgregarEditar1.setAgregarParaTabla(x);
        tablaAgregarEditar1.setRenderer(RegistroTerrenoGabinete.class, new RegistroFuentesRAET());
        // A placeholder empty list until iniciar supplies the entity's records.
        tablaAgregarEditar1.setTableModel(new ArrayList<RegistroTerrenoGabinete>(), getCabeceras());
        iniciarCabecera();
        // With auto-resize off, the columns keep the widths from iniciarCabecera. Those widths
        // total 840, which is wider than the 700 viewport.
        tablaAgregarEditar1.getTabla().setPreferredScrollableViewportSize(new Dimension(700, 300));
        tablaAgregarEditar1.getTabla().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tablaAgregarEditar1.setNotificarCrud(new FuenteNotificarCrud());
    }

    public void iniciarCabecera() {
        // The widths give 260 to each responsible column and 160 to each date column, in
        // getCabeceras order.
        tablaAgregarEditar1.setHeaders(this.getCabeceras());
        UtilidadesTabla.fijarCabeceraMultilinea(tablaAgregarEditar1.getTabla());
        UtilidadesTabla.fijarTamanoColumnas(tablaAgregarEditar1.getTabla(), 260, 160, 260, 160);
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, this.nodo);
        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        // Raw cast: the entity's collection has to be a List of RegistroTerrenoGabinete.
        List<RegistroTerrenoGabinete> registros = (List) registroFuentes.getRegistroTerrenoGabineteCollection();
        tablaAgregarEditar1.setTableModel(registros, getCabeceras());
        // Applied after the model is set, so the new model's columns get the headers and widths.
        iniciarCabecera();

        tablaAgregarEditar1.setTituloAgregar("Agregar");
        tablaAgregarEditar1.setTituloEditar("Editar");
        // Size of the add and edit dialog for one row.
        tablaAgregarEditar1.setDimensionAgregarEditar(new Dimension(330, 470));
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Only the table is disabled; activar and terminar do nothing.
        tablaAgregarEditar1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Read from the entity. A null or empty collection gives the message; otherwise null is
        // returned.
        Collection<RegistroTerrenoGabinete> registros = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes().getRegistroTerrenoGabineteCollection();
        if (registros == null || registros.isEmpty()) {
            return "Debe ingresar al menos un registro en terreno y gabinete.";
        }
        return null;
    }

    /**
     * A title marked with "*" and the table as text: "4#4#", the four headers, then the four
     * values of each row, each field ending in "#".
     */
    @Override
    public Object getComponenteImpresion() {
        // Example with one row: "*Registro en terreno y gabinete", then "4#4#" and the four short
        // headers, followed by the row's two responsibles and two dates, each ending in "#".
        Vector componentes = new Vector();
        componentes.add("*Registro en terreno y gabinete");
        String texto = "4#4#";
        texto += "Responsable terreno#Fecha terreno#Responsable gabinete#Fecha gabinete#";
        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        // Expects a non-null collection; an empty one prints only the headers.
        for (RegistroTerrenoGabinete r : registroFuentes.getRegistroTerrenoGabineteCollection()) {
            // Values are joined by string concatenation, so a null field prints as "null" and each
            // date prints through its own toString.
            texto += r.getResponsableRegistroTerreno() + "#" + r.getFechaRegistroTerreno() + "#"
                    + r.getResponsableRegistroGabinete() + "#" + r.getFechaRegistroGabinete() + "#";
        }
        componentes.add(texto);
        return componentes;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        tablaAgregarEditar1 = new TablaAgregarEditar<RegistroTerrenoGabinete>();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Header and table stretch with the panel width, 416 by default.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
            .addComponent(tablaAgregarEditar1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
        );
        // Header 75 high, a gap of 27, then the table at its preferred height.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27)
                .addComponent(tablaAgregarEditar1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(23, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private TablaAgregarEditar<RegistroTerrenoGabinete> tablaAgregarEditar1;
    // End of variables declaration//GEN-END:variables
}
