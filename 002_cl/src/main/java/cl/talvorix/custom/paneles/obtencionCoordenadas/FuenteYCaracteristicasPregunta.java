/*
 * Shows one free-text question, labelled "Características" and capped at 400 characters, whose
 * text is bound to the fuenteYCaracteristicas property of the coordinate-obtaining record held by
 * the shared Arqueo instance's archaeological entity. iniciar rebuilds the binding group on every
 * call, so it must run before the panel can reflect the record. Of the lifecycle methods, only
 * desactivar acts, and only on the text control. Printing exposes that control alone.
 */
package cl.talvorix.custom.paneles.obtencionCoordenadas;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class FuenteYCaracteristicasPregunta extends AbstractPanelPregunta {

    public FuenteYCaracteristicasPregunta() {
        initComponents();
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // Unbinding the previous group before replacing it keeps repeated iniciar calls from
        // leaving older bindings attached to the same text area.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // The 400 here matches setMaxValue(400) in initComponents, so the two must be changed
        // together to keep the same length limit.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getObtencionCoordenadas(), "${fuenteYCaracteristicas}", preguntaDesarrolloReducida1, "${questionArea.text}", 400, true);
        grupo.addBinding(b);
        // The panel registers itself as the group's listener, so binding events reach the
        // BindingListener methods it inherits through AbstractPanelPregunta.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * Only the text control is disabled. The header is left as it is, and activar is empty, so
     * nothing in this class enables the control again.
     */
    @Override
    public void desactivar() {
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    /**
     * Treats both null and the empty string as unanswered and returns the message in either case;
     * any other text returns null.
     */
    private String validarCampos() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        if (ea.getObtencionCoordenadas().getFuenteYCaracteristicas() == null || ea.getObtencionCoordenadas().getFuenteYCaracteristicas().equals("")) {
            return "Se debe seleccionar fuentes y características";
        }
        return null;
    }

    @Override
    public String errorAlLlenar() {
        return null;
    }

    /**
     * Stacks the header, fixed at 66 px high, above the text control, fixed at 115 px, with an
     * unrelated-size gap between them. Both stretch horizontally from 406 px, and the trailing gap
     * of at least 107 px absorbs extra height.
     */
    private void initComponents() {
        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida();

        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        preguntaDesarrolloReducida1.setMaxValue(400);
        preguntaDesarrolloReducida1.setQuestion("Características");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(107, Short.MAX_VALUE)));
    }

    /**
     * Returns a Vector holding only the text control, so the header takes no part in the printed
     * output.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        v.add(preguntaDesarrolloReducida1);
        return v;
    }
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
}
