/*
 * Lists the other interventions held in the current entity's RegistroFuentes in an add and edit
 * table, set up the same way as the scientific interventions question. The constructor configures
 * the add and edit action, renderer, change notifier and column widths over an empty list. iniciar
 * swaps in the entity's OtrasIntervenciones collection, after which iniciarCabecera reapplies
 * headers and widths. getComponenteImpresion flattens the rows into one '#'-separated string, and
 * errorAlLlenar accepts any content, including none.
 */
package cl.talvorix.custom.paneles.registroYFuentes;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.crud.OtrasIntervencionesNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones.OtrasIntervencionesAAET;
import cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones.OtrasIntervencionesRAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JTable;

public class OtrasIntervencionesPregunta extends AbstractPanelPregunta {

     /**
      * Returns a new list each time; the seven titles must stay in the same order as the seven
      * widths in iniciarCabecera.
      */
     private List<String> getCabeceras(){
         List<String> cabeceras = new ArrayList();
         cabeceras.add("Otras intervenciones");
         cabeceras.add("Título o nombre de la fuente");
         cabeceras.add("Autor o responsable");
         cabeceras.add("Medio de publicación o reporte");
         cabeceras.add("Año");
         cabeceras.add("Nombre de organismo mandante");
         cabeceras.add("Fuente de financiamiento");
         return cabeceras;
    }

    public OtrasIntervencionesPregunta() {
        initComponents();
        AbstractAccionAgregarEditarTabla x =  new OtrasIntervencionesAAET();
        tablaAgregarEditar1.setAgregarParaTabla(x);
        tablaAgregarEditar1.setRenderer(OtrasIntervenciones.class, new OtrasIntervencionesRAET());
        tablaAgregarEditar1.setHeaders(getCabeceras());
        // The empty model lets the table exist with columns until iniciar loads the real rows.
        tablaAgregarEditar1.setTableModel(new ArrayList(), getCabeceras());
        iniciarCabecera();
        tablaAgregarEditar1.getTabla().setPreferredScrollableViewportSize(new Dimension(700, 300));
        // Fixed column widths totalling 2860 pixels are kept as set instead of being squeezed into
        // the 700 pixel wide viewport.
        tablaAgregarEditar1.getTabla().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // A null preferred size makes Swing derive it from the table's content again.
        tablaAgregarEditar1.getTabla().setPreferredSize(null);
        tablaAgregarEditar1.setNotificarCrud(new OtrasIntervencionesNotificarCrud());
    }

    public void iniciarCabecera(){
        tablaAgregarEditar1.setHeaders( this.getCabeceras());
        UtilidadesTabla.fijarCabeceraMultilinea(tablaAgregarEditar1.getTabla());
        // Widths in header order: the first column gets 460 pixels, "Año" 100 and the mandating
        // organism 560.
        UtilidadesTabla.fijarTamanoColumnas(tablaAgregarEditar1.getTabla(), 460, 460, 360, 460, 100, 560, 460);
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, this.nodo);
        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        // The raw cast relies on the collection being a List; another collection type raises a
        // ClassCastException here.
        List<OtrasIntervenciones> otras = (List) registroFuentes.getOtrasIntervencionesCollection();
        tablaAgregarEditar1.setTableModel(otras, getCabeceras());
        iniciarCabecera();

        tablaAgregarEditar1.setTituloAgregar("Agregar");
        tablaAgregarEditar1.setTituloEditar("Editar");
        // The add and edit form opens at 391 by 520 pixels.
        tablaAgregarEditar1.setDimensionAgregarEditar(new Dimension(391,520));
    }

    @Override
    public void terminar() {
        
    }

    @Override
    public void activar() {
        
    }

    @Override
    public void desactivar() {
        tablaAgregarEditar1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Nothing is required here, so an empty list passes.
        return null;
    }

    @Override
    public Object getComponenteImpresion(){
        Vector componentes = new Vector();

        // Title element printed ahead of the table text.
        componentes.add("*Otras Intervenciones");
        String texto = "";
        // Fixed "7#7#" prefix, then the seven printed column titles, each closed by '#'.
        texto+= "7#7#";
        texto+= "Otras intervenciones#Fuente#Autor o responsable#Medio de publicacion o reporte#Año#Organismo mandante#Fuente de financiamiento#";
        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        List<OtrasIntervenciones> otras = (List) registroFuentes.getOtrasIntervencionesCollection();
        for(OtrasIntervenciones otra : otras){
                // Appends seven '#'-terminated values per row, starting with the row id. For
                // example, three rows give 2 + 7 + 21 = 30 fields, and any null value appears as
                // "null".
                texto+= otra.getIdOtrasIntervenciones()+"#"+otra.getNombreDeLaFuente()+"#"+otra.getResponsable() +"#"+otra.getMedioPublicacionEntrega()+"#"+
                        otra.getAnnoFuente()+"#"+otra.getNombreOrganismoMandante()+"#"+otra.getTipoOtroProyectoFinanciamientoId().getTipoProyecto()+"#";
        }
        componentes.add(texto);
        return componentes;
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        tablaAgregarEditar1 = new cl.talvorix.custom.paneles.TablaAgregarEditar();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both components take the full panel width, starting from 416 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
            .addComponent(tablaAgregarEditar1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
        );
        // A 75 pixel header, a 27 pixel gap, the table at its preferred height, and at least 23
        // pixels below.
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
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.custom.paneles.TablaAgregarEditar<OtrasIntervenciones> tablaAgregarEditar1;
    // End of variables declaration//GEN-END:variables

}
