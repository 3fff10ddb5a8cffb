/*
 * Shows one question about cultural evidence on movable property. It has an observation text of up
 * to 200 characters and three file attachments, each bound to a property of evidenciasCulturales
 * on the entity the Arqueo singleton currently holds. The constructor only builds the widgets.
 * iniciar() fills the header from the inherited nodo and rebinds everything, so it has to be
 * called again for each new entity. desactivar() disables the inputs, errorAlLlenar() accepts any
 * state, and printing receives only the text question.
 */
package cl.talvorix.custom.paneles.evidenciasCulturales;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 *Pantalla con preguntas del tipo: observaciones evidencias culturales muebles.
 */
public class ObservacionesEvidenciasMueblesPregunta extends AbstractPanelPregunta {

    /**
     * Nuevo panel tipo Observaciones evidencias culturales muebles.
     */
    public ObservacionesEvidenciasMueblesPregunta() {
        initComponents();
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // Reading the entity on every call keeps the bindings aimed at the record that is current
        // now.
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // The previous record's group is unbound and a fresh one is built on every call. The text
        // binding and the three attachment bindings join it and go live together at bind().
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;
        // The text area's text is tied to observacionesEvidenciasMuebles with a maximum of 200,
        // the same figure initComponents() passes to setMaxValue. Both values must change
        // together.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getEvidenciasCulturales(),
                "${observacionesEvidenciasMuebles}",
                preguntaDesarrolloReducida1, "${questionArea.text}", 200, true);
        grupo.addBinding(b);
//Primer Archivo
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getEvidenciasCulturales(),
                "${adjuntoMuebles}",
                adjuntarArchivo1, "${bytes}");
        // Attachment control 1 maps to adjuntoMuebles, and controls 2 and 3 map to adjuntoMuebles2
        // and adjuntoMuebles3, each through the control's bytes property.
        grupo.addBinding(b);
        //segundo archivo
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getEvidenciasCulturales(),
                "${adjuntoMuebles2}",
                adjuntarArchivo2, "${bytes}");
        grupo.addBinding(b);
        //tercer archivo
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getEvidenciasCulturales(),
                "${adjuntoMuebles3}",
                adjuntarArchivo3, "${bytes}");
        grupo.addBinding(b);
        // The panel is added as a listener before bind(), so it is in place when the four bindings
        // become active.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    /**
     * Nothing is unbound here; the current group stays live until iniciar() replaces it.
     */
    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * The text question and all three attachment controls are disabled, but the header is not, and
     * the empty activar() never re-enables them.
     */
    @Override
    public void desactivar() {
        preguntaDesarrolloReducida1.setEnabled(false);
        adjuntarArchivo1.setEnabled(false);
        adjuntarArchivo2.setEnabled(false);
        adjuntarArchivo3.setEnabled(false);
    }

    /**
     * Returning null means the panel never blocks, whether the text is empty or no file is
     * attached.
     */
    @Override
    public String errorAlLlenar() {
        return null;
    }

    /**
     * Only the text question goes into the Vector, so the attachments are not part of the printed
     * output.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        v.add(preguntaDesarrolloReducida1);
        return v;
    }

    /**
     * Llamado desde el constructor para crear el panel.
     * Código generado por el Diseñador de Formularios de NetBeans.
     */
    @SuppressWarnings(value = "unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();
        adjuntarArchivo1 = new AdjuntarArchivo();
        adjuntarArchivo2 = new AdjuntarArchivo();
        adjuntarArchivo3 = new AdjuntarArchivo();

        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        preguntaDesarrolloReducida1.setMaxValue(200);
        preguntaDesarrolloReducida1.setQuestion("Observaciones evidencias muebles");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The header and the text question fill the width (preferred 478), and attachment 1
        // stretches after a container gap. Attachments 2 and 3 stay at their preferred width, with
        // a growable trailing gap of preferred 99.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 478, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo1, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(99, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(adjuntarArchivo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(99, Short.MAX_VALUE))
                );
        // The vertical order is header, a fixed 18-pixel gap, the text question fixed at 115 high,
        // and then the three attachments with related gaps between them. A bottom gap of preferred
        // 14 grows with extra height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adjuntarArchivo1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adjuntarArchivo2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(adjuntarArchivo3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(14, Short.MAX_VALUE))
                );
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo adjuntarArchivo1;
    private cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo adjuntarArchivo2;
    private cl.talvorix.controles.adjuntarArchivo.AdjuntarArchivo adjuntarArchivo3;
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
    // End of variables declaration//GEN-END:variables
}
