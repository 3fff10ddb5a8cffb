/*
 * Records how precise the obtained coordinates are. A combo chooses the precision modality, and a
 * card panel below it shows one follow-up control for that choice: a metres field, a map-scale
 * combo or a pixel-size field. iniciar binds these four controls to the metros, tamanoPixel,
 * modalidadPrecisionId and escalaCartograficaId properties of the shared coordinate-obtaining
 * record. validarControles, which runs on each modality combo action, picks the card by the
 * modality's position in the maintained list and resets the other cards' controls. errorAlLlenar
 * only demands a modality.
 */
package cl.talvorix.custom.paneles.obtencionCoordenadas;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo;
import cl.talvorix.custom.renderers.EscalaCartograficaRenderer;
import cl.talvorix.custom.renderers.ModalidadPrecisionRenderer;
import cl.talvorix.custom.util.PanelPreguntaUtil;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JPanel;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

public class ModalidadPrecisionPregunta extends AbstractPanelPregunta implements ActionListener {

    public ModalidadPrecisionPregunta() {
        initComponents();
        Arqueo.getInstancia().getMantenedorUtil().getListaModalidadPresicion();
        // The modality combo gets the maintained list, a renderer and this panel as action
        // listener, which is what drives validarControles. The scale combo below gets its own
        // list, a renderer and up to 100 visible rows, but no listener, so its choice changes no
        // other control.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaModalidadPresicion());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new ModalidadPrecisionRenderer());
        comboGenericoPreguntaPequena1.getCombobox().addActionListener(this);

        comboGenericoPreguntaPequena2.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaEscala());
        comboGenericoPreguntaPequena2.getCombobox().setRenderer(new EscalaCartograficaRenderer());
        comboGenericoPreguntaPequena2.getCombobox().setMaximumRowCount(100);

    }

    @Override
    public void iniciar() {
        PanelPreguntaUtil.initPanelPregunta(cabeceraPregunta1, nodo);
        // validarControles runs twice in iniciar. This first pass sets the card and zeroes fields
        // from the record's modality before the new bindings exist. The second pass, after bind,
        // applies the same rules to the freshly bound controls.
        validarControles();
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();

        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();
        AutoBinding b = null;

        // Metres and pixel size share one setup: an integer validator and a positive-number
        // converter between the record property and the field's cuadroTexto text.
        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(), new ConversorNumeroPositivo(), ea.getObtencionCoordenadas(), "${metros}", metrosPreguntaPequena, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTexto(new ValidadorEntero(), new ConversorNumeroPositivo(), ea.getObtencionCoordenadas(), "${tamanoPixel}", pixelPreguntaPequena, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);

        // Both combos bind their selected item straight to the record's id properties, without a
        // converter.
        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getObtencionCoordenadas(), "${modalidadPrecisionId}", comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(ea.getObtencionCoordenadas(), "${escalaCartograficaId}", comboGenericoPreguntaPequena2, "${combobox.selectedItem}");
        grupo.addBinding(b);


        grupo.addBindingListener(this);
        grupo.bind();
        validarControles();

    }

    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * All four input controls are disabled, including the cards that are not currently shown.
     */
    @Override
    public void desactivar() {
        comboGenericoPreguntaPequena1.setEnabled(false);
        metrosPreguntaPequena.setEnabled(false);
        pixelPreguntaPequena.setEnabled(false);
        comboGenericoPreguntaPequena2.setEnabled(false);
    }

    /**
     * Only the modality is required, so an empty metres, pixel or scale value produces no message.
     */
    @Override
    public String errorAlLlenar() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        ModalidadPrecision seleccionadas = ea.getObtencionCoordenadas().getModalidadPrecisionId();
        if (seleccionadas == null) {
            return "Se debe seleccionar modalidad de precisión";
        }
        return null;
    }

    /**
     * With no modality, the card panel is hidden and both numeric fields are set to "0". Otherwise
     * the card is chosen by indexOf on the maintained list, which depends on equals between the
     * record's modality and the list entries. Position 0 shows "metros", 1 shows "cartografia" and
     * 2 shows "pixel", and each branch zeroes or clears the two controls it hides. For example,
     * picking the second entry shows the scale combo and sets both the metres and pixel text to
     * "0". An index of -1, or any index above 2, leaves the panel visible on whichever card was
     * last shown and resets nothing.
     */
    public void validarControles() {
        EntidadArqueologica ea = Arqueo.getInstancia().getEntidadArqueologica();
        //obtener la entidad
        ModalidadPrecision mp = ea.getObtencionCoordenadas().getModalidadPrecisionId();
        if (mp == null) {
            jPanel1.setVisible(false);
            metrosPreguntaPequena.getCuadroTexto().setText("0");
            pixelPreguntaPequena.getCuadroTexto().setText("0");
            return;
        }

        //obtener la N-esima
        List<ModalidadPrecision> listaModalidades = Arqueo.getInstancia().getMantenedorUtil().getListaModalidadPresicion();
        int opcion = listaModalidades.indexOf(mp);
        jPanel1.setVisible(true);
        if (opcion == 0) {
            this.showPanel("metros");
            pixelPreguntaPequena.getCuadroTexto().setText("0");
            // Clears the scale combo's choice so that a scale picked earlier is not left selected
            // once metres or pixel is chosen.
            comboGenericoPreguntaPequena2.setSelectedElement(null);
        } else if (opcion == 1) {
            showPanel("cartografia");
            metrosPreguntaPequena.getCuadroTexto().setText("0");
            pixelPreguntaPequena.getCuadroTexto().setText("0");
        } else if (opcion == 2) {
            showPanel("pixel");
            metrosPreguntaPequena.getCuadroTexto().setText("0");
            comboGenericoPreguntaPequena2.setSelectedElement(null);
        }

    }

    @Override
    public void actionPerformed(ActionEvent e) {
        validarControles();
    }

    /**
     * panelName must be one of the names used when adding cards in initComponents ("metros",
     * "pixel" or "cartografia"). CardLayout.show does nothing for any other name.
     */
    public void showPanel(String panelName) {
        CardLayout cl1 = (CardLayout) jPanel1.getLayout();
        cl1.show(jPanel1, panelName);
    }

    /**
     * Picks the follow-up control by matching the modality text rather than the list position. "En
     * metros (Tecnología GPS)" adds the metres field, "Tamaño pixel (imagen)" adds the pixel
     * field, and any other modality adds the scale combo. With nothing selected, only the modality
     * combo is returned.
     */
    @Override
    public Object getComponenteImpresion() {
        Vector v = new Vector();
        ModalidadPrecision tempo = (ModalidadPrecision) comboGenericoPreguntaPequena1.getCombobox().getSelectedItem();
        v.add(comboGenericoPreguntaPequena1);
        if (tempo != null) {
            if (tempo.getModalidad().equals("En metros (Tecnología GPS)")) {
                v.add(metrosPreguntaPequena);
            } else if (tempo.getModalidad().equals("Tamaño pixel (imagen)")) {
                v.add(pixelPreguntaPequena);
            } else {
                v.add(comboGenericoPreguntaPequena2);
            }
        }
        return v;
    }

    private CabeceraPreguntaArqueo cabeceraPregunta1;
    private ComboGenericoPreguntaPequena<ModalidadPrecision> comboGenericoPreguntaPequena1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena2;
    /**
     * Card container holding the three follow-up controls under the names "metros", "pixel" and
     * "cartografia"; showPanel switches between them.
     */
    private javax.swing.JPanel jPanel1;
    private CuadroTextoPreguntaPequena metrosPreguntaPequena;
    private CuadroTextoPreguntaPequena pixelPreguntaPequena;

    private void initComponents() {
        cabeceraPregunta1 = new cl.talvorix.custom.paneles.cabeceraPregunta.CabeceraPreguntaArqueo();
        jPanel1 = new javax.swing.JPanel();
        metrosPreguntaPequena = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        pixelPreguntaPequena = new cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena2 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();
        comboGenericoPreguntaPequena1 = new cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena();

        setBorder(null);
        setOpaque(false);

        cabeceraPregunta1.setBorder(null);

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new java.awt.CardLayout());

        metrosPreguntaPequena.setText("Metros");
        jPanel1.add(metrosPreguntaPequena, "metros");

        pixelPreguntaPequena.setPreferredSize(new java.awt.Dimension(65, 41));
        pixelPreguntaPequena.setText("Pixel");
        jPanel1.add(pixelPreguntaPequena, "pixel");

        comboGenericoPreguntaPequena2.setText("Escala de la cartografía");
        jPanel1.add(comboGenericoPreguntaPequena2, "cartografia");

        comboGenericoPreguntaPequena1.setActualizarTickets(true);
        comboGenericoPreguntaPequena1.setText("Modalidad o precisión (*)");

        // The modality combo is fixed at 194 px wide and the card panel at 163 px, each followed
        // by a stretchable gap, so only the header grows with the panel's width. Vertically, 18 px
        // gaps separate the header, the combo and the cards.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(cabeceraPregunta1, GroupLayout.DEFAULT_SIZE, 493, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, 194, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(299, Short.MAX_VALUE))
                .addGroup(layout.createSequentialGroup()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 163, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(330, Short.MAX_VALUE)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(cabeceraPregunta1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(comboGenericoPreguntaPequena1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(81, Short.MAX_VALUE)));
    }
}
