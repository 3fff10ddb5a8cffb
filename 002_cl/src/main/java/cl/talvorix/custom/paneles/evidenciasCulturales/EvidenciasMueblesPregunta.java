/*
 * Presents the movable-evidence question with the same two-list picker: unchosen catalogue
 * EvidenciaMueble items on one side and the entity's chosen ones on the other. Empty models are
 * installed by the constructor, and iniciar later fills both sides from the catalogue and the
 * entity. errorAlLlenar refuses completion while the entity holds no chosen item.
 */
package cl.talvorix.custom.paneles.evidenciasCulturales;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.custom.listeners.ActualizaTicketsDataListener;
import cl.talvorix.custom.renderers.EvidenciaMuebleRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;

import javax.swing.GroupLayout;

public class EvidenciasMueblesPregunta extends AbstractPanelPregunta {

    /** Creates new form EvidenciasMueblesPregunta */
    public EvidenciasMueblesPregunta() {
        initComponents();
        // These are placeholder empty models; iniciar replaces both.
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector());
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector());
    }

    @SuppressWarnings("static-access")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        listaConPrioridad1 = new cl.talvorix.controles.listaConPrioridad.ListaConPrioridad();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
                .addComponent(listaConPrioridad1, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE));
        // The header is fixed at 73 pixels and the picker at 281, with a flexible gap below.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 281, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(52, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<EvidenciaMueble> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasMuebles();
        // The cast requires the entity's collection to be a List.
        List<EvidenciaMueble> seleccionadas = ((List<EvidenciaMueble>) ea.getEvidenciasCulturales().getEvidenciaMuebleCollection());
        // Catalogue items equal to an already chosen one are removed, so each item shows on one
        // side only. For example, catalogue [X, Y] with [X] chosen leaves [Y] available.
        disponibles.removeAll(seleccionadas);
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector(disponibles));
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector(seleccionadas));
        // The same renderer type is used for both lists, so items display consistently as they
        // move between sides.
        listaConPrioridad1.getListaSeleccionadas().setCellRenderer(new EvidenciaMuebleRenderer());
        listaConPrioridad1.getListaDisponibles().setCellRenderer(new EvidenciaMuebleRenderer());
        // The tickets listener is attached only to the available list's model, so it reacts to
        // items entering or leaving that side.
        listaConPrioridad1.getListaDisponibles().getModel().addListDataListener(new ActualizaTicketsDataListener());
    }

    public void terminar() {
    }

    public void activar() {
    }

    public void desactivar() {
        // Disables the picker as a whole; the header is left enabled.
        listaConPrioridad1.setEnabled(false);
    }

    /**
     * Reads the entity's collection, not the list model. It returns the message when that
     * collection has no items, and null otherwise.
     */
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<EvidenciaMueble> seleccionadas = ((List<EvidenciaMueble>) ea.getEvidenciasCulturales().getEvidenciaMuebleCollection());
        if (seleccionadas.size() == 0) {
            return "Se debe seleccionar evidencia Mueble";
        }
        return null;
    }

    /**
     * The print list holds the picker alone.
     */
    public Object getComponenteImpresion() {
        java.util.Vector v = new java.util.Vector();
        v.add(listaConPrioridad1);
        return v;
    }


    // <editor-fold defaultstate="collapsed" desc=" Variables ">
    private cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo cabeceraPregunta1;
    private cl.talvorix.controles.listaConPrioridad.ListaConPrioridad listaConPrioridad1;
    // End of variables declaration//GEN-END:variables
    // </editor-fold>
}
