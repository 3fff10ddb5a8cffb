/*
 * Presents the immovable-evidence question as a two-list picker: catalogue items not yet chosen on
 * one side, and the entity's chosen EvidenciaInmueble items on the other. The constructor installs
 * empty models so both lists have a model before iniciar replaces them with the real data.
 * errorAlLlenar reports an error while the entity's chosen collection is empty.
 */
package cl.talvorix.custom.paneles.evidenciasCulturales;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.custom.listeners.ActualizaTicketsDataListener;
import cl.talvorix.custom.renderers.EvidenciaInmuebleRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.List;

import javax.swing.GroupLayout;

public class EvidenciasInmueblesPregunta extends AbstractPanelPregunta {

    /** Creates new form EvidenciasInmueblesPregunta */
    public EvidenciasInmueblesPregunta() {
        initComponents();
        // These are placeholder empty models; iniciar replaces both.
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector());
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector());
    }

    @SuppressWarnings({"unchecked", "static-access"})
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
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 517, Short.MAX_VALUE)
                .addComponent(listaConPrioridad1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 517, Short.MAX_VALUE));
        // The header is fixed at 74 pixels and the picker at 294, with a flexible gap below.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(listaConPrioridad1, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(29, Short.MAX_VALUE)));
    }// </editor-fold>//GEN-END:initComponents

    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<EvidenciaInmueble> disponibles = Arqueo.getInstancia().getMantenedorUtil().getListaEvidenciasInmuebles();
        // The cast requires the entity's collection to be a List.
        List<EvidenciaInmueble> seleccionadas = ((List<EvidenciaInmueble>) ea.getEvidenciasCulturales().getEvidenciaInmuebleCollection());
        // removeAll drops every catalogue item that equals a selected one, so no item appears on
        // both sides. For example, catalogue [A, B, C] with [B] selected leaves [A, C] available.
        disponibles.removeAll(seleccionadas);
        listaConPrioridad1.getListaDisponibles().setModel(new ModeloListaVector(disponibles));
        listaConPrioridad1.getListaSeleccionadas().setModel(new ModeloListaVector(seleccionadas));
        // Both lists get the same renderer type, so an item looks alike on either side.
        listaConPrioridad1.getListaSeleccionadas().setCellRenderer(new EvidenciaInmuebleRenderer());
        listaConPrioridad1.getListaDisponibles().setCellRenderer(new EvidenciaInmuebleRenderer());
        // The tickets listener is attached only to the available list's model, so it reacts to
        // items entering or leaving that side.
        listaConPrioridad1.getListaDisponibles().getModel().addListDataListener(new ActualizaTicketsDataListener());
    }

    public void terminar() {
    }

    public void activar() {
    }

    public void desactivar() {
        // Disables the picker as a whole; the header is not touched.
        listaConPrioridad1.setEnabled(false);
    }

    /**
     * Checks the entity's collection rather than the list model. A null result means the answer is
     * complete, and an empty collection yields the message.
     */
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        List<EvidenciaInmueble> seleccionadas = ((List<EvidenciaInmueble>) ea.getEvidenciasCulturales().getEvidenciaInmuebleCollection());
        if (seleccionadas.size() == 0) {
            return "Se debe seleccionar evidencia inmueble";
        }
        return null;
    }

    /**
     * Only the picker goes into the print list, not the header.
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
