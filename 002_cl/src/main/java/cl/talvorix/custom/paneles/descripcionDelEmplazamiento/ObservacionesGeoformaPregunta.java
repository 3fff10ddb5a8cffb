/*
 * A single optional free-text question captioned "Observaciones geoforma", whose field text is
 * bound to observacionesGeoforma of the current entity's environmental description. iniciar
 * replaces any earlier binding group with a new one, desactivar disables the field, and
 * errorAlLlenar always returns null.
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

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ObservacionesGeoformaPregunta extends AbstractPanelPregunta {

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private PreguntaDesarrolloReducida preguntaDesarrolloReducida1;


    public ObservacionesGeoformaPregunta() {
        initComponents();
    }


    private void initComponents() {

        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        preguntaDesarrolloReducida1 = new PreguntaDesarrolloReducida();

        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        // The 400 here matches the figure passed to the binding in iniciar; keep them equal.
        preguntaDesarrolloReducida1.setMaxValue(400);
        preguntaDesarrolloReducida1.setQuestion("Observaciones geoforma");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
                .addComponent(preguntaDesarrolloReducida1, GroupLayout.DEFAULT_SIZE, 406, Short.MAX_VALUE)
        );
        // At preferred sizes the column is header 62, gap 18, field 114 and container gap 106,
        // which is 300 in all; only the last gap grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(preguntaDesarrolloReducida1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(106, Short.MAX_VALUE))
        );
    }

    

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        
        // Unbinds the group left by a previous iniciar so only the new binding drives the field.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding binding = null;

        // Fetching the entity after creating the group does no harm, because nothing is bound
        // until bind().
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        
        // The field's questionArea text is bound to the model property with the same 400 as
        // setMaxValue.
        binding = UtilidadesBinding.getBindingTextoConMaximo(ea.getDescripcionAmbiental(), "${observacionesGeoforma}", preguntaDesarrolloReducida1, "${questionArea.text}", 400, true);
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
        // The field stays disabled, because activar is empty.
        preguntaDesarrolloReducida1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // No check: an empty answer is accepted.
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
