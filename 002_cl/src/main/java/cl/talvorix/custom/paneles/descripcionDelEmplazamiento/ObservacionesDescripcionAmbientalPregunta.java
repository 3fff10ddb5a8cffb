/*
 * A single optional free-text question: a header plus a PreguntaDesarrolloReducida captioned
 * "Observaciones", whose text is bound to observacionesAmbientalEmplazamiento of the current
 * entity's environmental description. iniciar rebuilds that binding each time it runs, desactivar
 * disables the field, and errorAlLlenar never reports an error.
 */
package cl.talvorix.custom.paneles.descripcionDelEmplazamiento;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ObservacionesDescripcionAmbientalPregunta extends AbstractPanelPregunta {

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;



    public ObservacionesDescripcionAmbientalPregunta() {
        initComponents();
    }

    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();

        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        // The 400 here is the same figure passed to the binding in iniciar; change both together.
        preguntaDesarrolloReducida1.setMaxValue(400);
        preguntaDesarrolloReducida1.setQuestion("Observaciones");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 401, Short.MAX_VALUE)
        );
        // The header is fixed at 69 high, then comes a related gap, the field at 114, and a
        // container gap of at least 67 that grows with the panel.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(67, Short.MAX_VALUE))
        );
    }


    @Override
    public void iniciar() {
        // The header is set up from the inherited nodo before the binding is rebuilt.
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        // Unbinds the group left by an earlier iniciar, so the field is not driven by two
        // bindings.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding binding = null;

        // Binds the text of the field's questionArea bean property to the model property, which is
        // why the target path goes through questionArea.
        binding = UtilidadesBinding.getBindingTextoConMaximo(ea.getDescripcionAmbiental(), "${observacionesAmbientalEmplazamiento}", preguntaDesarrolloReducida1, "${questionArea.text}", 400, true);
        grupo.addBinding(binding);
        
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
        // Only the field is disabled, and the empty activar does not undo this.
        preguntaDesarrolloReducida1.setEnabled(false);
    }
    
    @Override
    public String errorAlLlenar() {
        // null means no error, so the field may stay empty.
        return null;
    }


    @Override
    public Object getComponenteImpresion() {
        // A new raw Vector on each call, holding the single field to print.
        Vector componentes = new Vector();

        componentes.add(preguntaDesarrolloReducida1);

        return componentes;
    }
    
}
