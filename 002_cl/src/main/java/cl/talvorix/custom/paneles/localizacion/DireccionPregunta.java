/*
 * Swing question panel that edits the street address of the archaeological entity's location: road
 * name, road type and street number. The constructor builds the layout and fills the road-type
 * combo from the shared maintenance lists. iniciar then ties each control to a property of
 * ea.getLocalizacion() through one BindingGroup, which it tears down and recreates on every call.
 * desactivar makes the inputs read-only, and getComponenteImpresion hands the three inputs over
 * for printing.
 */
package cl.talvorix.custom.paneles.localizacion;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.TipoDeViaRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Panel con los datos correspondientes a la dirección.
 */
public class DireccionPregunta extends AbstractPanelPregunta {

    /**
     * Constructor por defecto.
     */
    public DireccionPregunta() {
        // initComponents must run first because it creates the combo that the next two statements
        // configure; configuring it earlier would hit a null field.
        initComponents();
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil()
                .getListaTipoVia());
        // The renderer is set on the inner JComboBox returned by getCombobox, so it controls how
        // each road-type item from getListaTipoVia is drawn.
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoDeViaRenderer());
    }

    /**
     * Método de inicialización de componentes visuales.
     */
    private void initComponents() {
        cabeceraPregunta1 = new CabeceraPreguntaArqueo();
        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();
        numeracionPreguntaPequena = new CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        setOpaque(false);
        cuadroTextoPreguntaPequena1.setText("Nombre de la v\u00eda");
        numeracionPreguntaPequena.setText("Numeraci\u00f3n");
        comboGenericoPreguntaPequena1.setText("Tipo de v\u00eda");
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Here -2, -1 and 32767 are GroupLayout.PREFERRED_SIZE, DEFAULT_SIZE and Short.MAX_VALUE.
        // The combo is held at 155 px wide, the number field can stretch up to the width of its
        // non-resizable trailing group, and the header grows with the panel from a preferred 432
        // px.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout
                .createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(comboGenericoPreguntaPequena1, -2, 155, -2)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(numeracionPreguntaPequena, GroupLayout.Alignment.LEADING, -1, -1,
                                        32767)
                                .addComponent(cuadroTextoPreguntaPequena1, GroupLayout.Alignment.LEADING, -2, -1,
                                        -2)))
                .addContainerGap())
                .addComponent(cabeceraPregunta1, GroupLayout.Alignment.TRAILING, -1, 432, 32767));
        // Vertically the header keeps a fixed 109 px. The name, type and number rows follow in
        // that order, with a container gap of at least 83 px below them.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout
                .createSequentialGroup().addComponent(cabeceraPregunta1, -2, 109, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cuadroTextoPreguntaPequena1, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboGenericoPreguntaPequena1, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(numeracionPreguntaPequena, -2, -1, -2).addContainerGap(83, 32767)));
    }

    @Override
    public void iniciar() {
        // Fills the question header from the inherited nodo before any binding is made.
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        ea.getLocalizacion().getTipoViaId();
        // Unbinding the previous group first stops an earlier call's bindings from still copying
        // values between these controls and the entity. This lets iniciar run more than once.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;
        // The combo's selected item is bound straight to tipoViaId with no converter, so the items
        // loaded from getListaTipoVia must be of the type that property holds.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getLocalizacion(), "${tipoViaId}",
                comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);
        // Only the street number passes through ValidadorEntero and ConversorNumeroPositivo on its
        // way between the text field and the numeracion property.
        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(), new ConversorNumeroPositivo(), ea
                .getLocalizacion(), "${numeracion}", numeracionPreguntaPequena, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);
        b = UtilidadesBinding.getBindingTextoConMaximo(ea.getLocalizacion(), "${nombreVia}",
                cuadroTextoPreguntaPequena1, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);
        // The panel itself is the binding listener. It is registered before bind() so it is
        // already attached when the bindings first synchronise.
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
        // Only the three inputs are disabled; the header is left as it is.
        cuadroTextoPreguntaPequena1.setEnabled(false);
        comboGenericoPreguntaPequena1.setEnabled(false);
        numeracionPreguntaPequena.setEnabled(false);
    }

    @Override
    public String errorAlLlenar() {
        // Always null, so this panel never reports a filling error of its own.
        return null;
    }

    @Override
    public Object getComponenteImpresion() {
        // The raw Vector lists the inputs in the same top-to-bottom order as the layout: name,
        // type, number. The header is left out.
        Vector v = new Vector();
        v.add(cuadroTextoPreguntaPequena1);
        v.add(comboGenericoPreguntaPequena1);
        v.add(numeracionPreguntaPequena);
        return v;
    }

    // Variables declaration - do not modify
    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private CuadroTextoPreguntaPequena numeracionPreguntaPequena;
// End of variables declaration                   

}
