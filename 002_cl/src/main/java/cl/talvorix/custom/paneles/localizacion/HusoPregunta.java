/*
 * Question panel that picks the local UTM zone of the entity's representation from a single combo.
 * The constructor builds the layout, loads the combo from getListaUTMLocal and sets HusoRenderer
 * to draw its items. iniciar binds the selected item to husoUtmId on ea.getRepresentacion(). That
 * binding lives in a BindingGroup that each call unbinds and replaces.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.HusoRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Panel con los datos correspondientes al huso UTM.
 */
public class HusoPregunta extends AbstractPanelPregunta {

    /**
     * Constructor por defecto.
     */
    public HusoPregunta() {
        // The combo only exists after initComponents, so that call must come before the list and
        // renderer are set.
        initComponents();
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil()
                .getListaUTMLocal());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new HusoRenderer());
    }

    private void initComponents() {
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        setBorder(null);
        setOpaque(false);
        cabeceraPregunta1.setBorder(null);
        comboGenericoPreguntaPequena1.setText("Huso UTM local");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The combo keeps its preferred size (-2 is PREFERRED_SIZE). The header uses DEFAULT_SIZE
        // (-1) with a preferred width of 493 px and may stretch up to Short.MAX_VALUE (32767).
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addComponent(comboGenericoPreguntaPequena1, -2,
                        -1, -2).addContainerGap()).addComponent(cabeceraPregunta1, -1, 493,
                32767));
        // The header comes first, then an 18 px gap and the combo, with at least 106 px left free
        // at the bottom.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addComponent(cabeceraPregunta1, -2, -1, -2)
                        .addGap(18, 18, 18).addComponent(comboGenericoPreguntaPequena1, -2, -1, -2)
                        .addContainerGap(106, 32767)));
    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        // Unbinding the previous group keeps a repeated iniciar from leaving an old binding
        // attached to the same combo and property.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;
        // No converter is used, so the selected item is stored as it is in husoUtmId. The items
        // from getListaUTMLocal must be of the type that property holds.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getRepresentacion(),
                "${husoUtmId}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);
        // The panel listens to binding events from before bind(), so it also sees the first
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
        // Disabling the combo is enough to make this panel read-only, since it is the only input.
        comboGenericoPreguntaPequena1.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Always null, so this panel never reports a filling error of its own.
        return null;
    }

    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        // Only the combo is handed over for printing; the header is left out.
        v.add(comboGenericoPreguntaPequena1);
        return v;
    }

    // Variables declaration - do not modify
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
// End of variables declaration

}
