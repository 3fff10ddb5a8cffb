/*
 * Lists the scientific interventions recorded in the current entity's RegistroFuentes in an add
 * and edit table. The constructor wires the table's add and edit action, row renderer, change
 * notifier and fixed column layout against an empty list. iniciar then hands the table the
 * entity's intervention collection and reapplies headers and widths through iniciarCabecera, which
 * follows every setTableModel call in this class. getComponenteImpresion rebuilds the same rows as
 * one '#'-separated string for printing, and errorAlLlenar never blocks the form, so an empty
 * table is accepted.
 */
package cl.talvorix.custom.paneles.registroYFuentes;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.panelesTablas.abstractPanelesTablas.AbstractAccionAgregarEditarTabla;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.arqueo.persistencia.RegistroFuentes;
import cl.talvorix.custom.crud.IntervencionesCientificasNotificarCrud;
import cl.talvorix.custom.paneles.TablaAgregarEditar;
import cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas.IntervencionesCientificasAAET;
import cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas.IntervencionesCientificasRAET;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JTable;

public class IntervencionesCientificasPregunta extends AbstractPanelPregunta{

    /**
     * Builds a fresh list on each call; its seven titles line up, in order, with the seven widths
     * passed in iniciarCabecera.
     */
    private List<String> getCabeceras(){
        List<String> cabeceras = new ArrayList();
        cabeceras.add("Intervenciones científicas realizadas");
        cabeceras.add("Título o nombre de la fuente");
        cabeceras.add("Autor o responsable");
        cabeceras.add("Medio de publicación o reporte");
        cabeceras.add("Año");
        cabeceras.add("Nombre de organismo mandante");
        cabeceras.add("Fuente de financiamiento");
        return cabeceras;
    }

    public IntervencionesCientificasPregunta() {
        initComponents();
        AbstractAccionAgregarEditarTabla x =  new IntervencionesCientificasAAET();
        tablaAgregarEditar1.setAgregarParaTabla(x);
        tablaAgregarEditar1.setRenderer(IntervencionCientifica.class, new IntervencionesCientificasRAET());
        tablaAgregarEditar1.setHeaders(getCabeceras());
        // An empty model gives the table its columns before iniciar supplies the entity's rows.
        tablaAgregarEditar1.setTableModel(new ArrayList(), getCabeceras());
        iniciarCabecera();
        tablaAgregarEditar1.getTabla().setPreferredScrollableViewportSize(new Dimension(700, 300));
        // With automatic resizing off, the columns keep their fixed widths, which add up to 2860
        // pixels, far wider than the 700 by 300 viewport requested just above.
        tablaAgregarEditar1.getTabla().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // Clearing the preferred size lets Swing compute it again from the columns and rows
        // instead of holding a fixed value.
        tablaAgregarEditar1.getTabla().setPreferredSize(null);
        tablaAgregarEditar1.setNotificarCrud(new IntervencionesCientificasNotificarCrud());
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, this.nodo);
        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        // The raw cast assumes the stored collection is a List; any other collection type fails
        // here with a ClassCastException.
        List<IntervencionCientifica> intervenciones = (List) registroFuentes.getIntervencionCientificaCollection();
        tablaAgregarEditar1.setTableModel(intervenciones, getCabeceras());
        iniciarCabecera();

        tablaAgregarEditar1.setTituloAgregar("Agregar");
        tablaAgregarEditar1.setTituloEditar("Editar");
        // Size of the add and edit form: 391 wide by 520 high.
        tablaAgregarEditar1.setDimensionAgregarEditar(new Dimension(391,520));
    }

    public void iniciarCabecera(){
        tablaAgregarEditar1.setHeaders( this.getCabeceras());
        UtilidadesTabla.fijarCabeceraMultilinea(tablaAgregarEditar1.getTabla());
        // Widths follow the header order, for example 100 pixels for "Año" and 560 for the
        // mandating organism.
        UtilidadesTabla.fijarTamanoColumnas(tablaAgregarEditar1.getTabla(), 460, 460, 360, 460, 100, 560, 460);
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
        // No validation: the question is complete with zero or more rows.
        return null;
    }

    @Override
    public Object getComponenteImpresion(){
        Vector componentes = new Vector();

        // The first element is the title line; the leading asterisk is part of the text handed on
        // for printing.
        componentes.add("*Intervenciones Cientificas");
        String texto = "";
        // The text starts with the fixed prefix "7#7#", followed by the seven column titles, each
        // ended by '#'.
        texto+= "7#7#";
        texto+= "Intervenciones Científicas#Fuente#Autor o responsable#Medio de publicacion o reporte#Año#Organismo mandante#Fuente de Financiamiento#";

        RegistroFuentes registroFuentes = Arqueo.getInstancia().getEntidadArqueologica().getRegistroFuentes();
        List<IntervencionCientifica> intervenciones = (List) registroFuentes.getIntervencionCientificaCollection();
        for(IntervencionCientifica intervencion : intervenciones){
                // Each row adds seven '#'-terminated values, the first being the row's id. With
                // two rows, the string holds 2 + 7 + 14 = 23 fields. A null value is concatenated
                // as the text "null".
                texto+= intervencion.getIdIntervencionCientifica()+"#"+intervencion.getNombreDeLaFuente()+"#"+intervencion.getResponsable() +"#"+intervencion.getMedioPublicacionEntrega()+"#"+
                        intervencion.getAnnoFuente()+"#"+intervencion.getNombreOrganismoMandante()+"#"+intervencion.getTipoProyectoFinanciamientoId().getTipoProyecto()+"#";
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
        // Header and table both stretch with the panel width from 416 pixels.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
            .addComponent(tablaAgregarEditar1, GroupLayout.DEFAULT_SIZE, 416, Short.MAX_VALUE)
        );
        // Vertically: a 75 pixel header, a fixed 27 pixel gap, the table at its preferred height,
        // then at least 23 pixels of free space.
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
    private cl.talvorix.custom.paneles.TablaAgregarEditar<IntervencionCientifica> tablaAgregarEditar1;
    // End of variables declaration//GEN-END:variables

}
