/*
 * Question panel for the geometry of the entity's representation. It shows the geometry type as
 * read-only text and edits the free-text selection criteria. The constructor only builds the
 * layout. iniciar fills the header, writes the type label once from ea.getRepresentacion(), and
 * binds the criteria text area to criterioSeleccionGeometrica. The binding lives in a BindingGroup
 * that iniciar discards and rebuilds on each call.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.Font;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Panel de pregunta de criterios de selección de la geometría.
 */
public class GeometriaPregunta extends AbstractPanelPregunta {

    /**
     * Constructor por defecto.
     */
    public GeometriaPregunta() {
        initComponents();
    }

    private void initComponents() {
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();
        jLabel1 = new JLabel();
        tipoGeometriaLabel = new JLabel();
        setBorder (null);
        setOpaque (false);
        cabeceraPregunta1.setBorder (null);
        // The 200 limit set here matches the 200 passed to getBindingTextoConMaximo in iniciar.
        // Changing only one of them leaves the control and the binding with different limits.
        preguntaDesarrolloReducida1.setMaxValue (200);
        preguntaDesarrolloReducida1.setQuestion ("Criterios de selecci\u00f3n");
        jLabel1.setFont (new Font ("Arial", 1, 13));
        jLabel1.setText ("Geometr\u00eda");
        GroupLayout layout = new GroupLayout (this);
        this.setLayout (layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 529, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addComponent(tipoGeometriaLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 517, Short.MAX_VALUE))
                .addContainerGap())
        );
        // From top to bottom: a fixed 85 px header, an 18 px gap, the "Geometría" title, the 22 px
        // type label and the 97 px criteria area. Any spare height goes to the trailing container
        // gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 85, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tipoGeometriaLabel, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // Dropping the old group before building a new one keeps a repeated iniciar from leaving
        // two bindings on the same text area and property.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;
        // The geometry type is copied into the label rather than bound, so a later change to
        // geometriaRepresentacionId appears only after iniciar runs again. A null id shows "No
        // definida" instead of failing on getValor.
        if (ea.getRepresentacion().getGeometriaRepresentacionId() != null) {
            tipoGeometriaLabel.setText(ea.getRepresentacion().getGeometriaRepresentacionId().getValor());
        } else {
            tipoGeometriaLabel.setText("No definida");
        }
        // Binds the text area's content to the criteria property, with the same 200 limit as the
        // control.
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getRepresentacion(),
                "${criterioSeleccionGeometrica}", preguntaDesarrolloReducida1, "${questionArea.text}", 200, true);
        grupo.addBinding(b);
        // Registering the panel before bind() lets it receive the events from the first
        // synchronisation.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    @Override
    public void terminar() {

    }

    @Override
    public void activar() {
    }

    @Override
    public void desactivar() {
        // Only the text area is disabled, because the type label is never editable.
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Always null, so this panel never reports a filling error of its own.
        return null;
    }

    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        // Only the criteria text area is handed over for printing; the title, the type label and
        // the header are not included.
        v.add(preguntaDesarrolloReducida1);
        return v;
    }

    // Variables declaration - do not modify                     
        private CabeceraPreguntaArqueo cabeceraPregunta1;
        private JLabel jLabel1;
        private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;
        private JLabel tipoGeometriaLabel;
    // End of variables declaration                   

}
