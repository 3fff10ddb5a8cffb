/*
 * A form panel that edits one IntervencionCientifica through two combo boxes and five text boxes,
 * tied to its properties with Beans Binding. The constructor builds the layout and fills the
 * combos from lists obtained through the Arqueo singleton. iniciar then binds every control to the
 * object currently held, which is why setObjeto has to run first. After editing, errorAlLlenar
 * inspects that same bound object, and getObjeto hands it back to the caller.
 */
package cl.talvorix.custom.paneles.agregarEditar.intervencionesCientificas;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.IntervencionCientifica;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.renderers.TipoIntervencionCientificaRenderer;
import cl.talvorix.custom.renderers.TipoProyectoFinanciamientoRenderer;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Clase para guardar Intervención Científica
 */
public class IntervencionesCientificasPAET extends AbstractPanelPregunta {

    /**
     * Object being edited. The constructor gives it a fresh instance, setObjeto replaces it, and
     * iniciar binds to whichever instance is here when it runs.
     */
    private IntervencionCientifica objeto;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena2;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena2;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena3;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena4;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena5;

    public IntervencionesCientificasPAET() {
        initComponents();
        // A default instance gives the bindings a target even when setObjeto is not called.
        objeto = new IntervencionCientifica();
        // Combo items come from lists fetched through the Arqueo singleton when the panel is
        // built. Each combo gets a renderer matching its item type.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaIntervencionesCientificas());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoIntervencionCientificaRenderer());
        comboGenericoPreguntaPequena2.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaFuenteFinanciamiento());
        comboGenericoPreguntaPequena2.getCombobox().setRenderer(new TipoProyectoFinanciamientoRenderer());
    }

    /**
     * Init Components
     */
    private void initComponents() {

        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena2 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena3 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena4 = new CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        comboGenericoPreguntaPequena2 = new ComboGenericoPreguntaPequena();
        cuadroTextoPreguntaPequena5 = new CuadroTextoPreguntaPequena();

        setOpaque(false);

        cuadroTextoPreguntaPequena1.setText("Titulo o nombre");

        cuadroTextoPreguntaPequena2.setText("Autor");

        cuadroTextoPreguntaPequena3.setText("Medio");

        cuadroTextoPreguntaPequena4.setText("Organismo mandante");

        comboGenericoPreguntaPequena1.setText("Intervenciones científicas");

        comboGenericoPreguntaPequena2.setText("Fuente financiamiento");

        cuadroTextoPreguntaPequena5.setText("Año publicación");

        // Horizontally all seven controls share the leading edge. The two combos are pinned to
        // widths of 229 and 210 because their minimum and maximum both follow the preferred size.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(
                comboGenericoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, 229, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                cuadroTextoPreguntaPequena3, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                cuadroTextoPreguntaPequena5, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addComponent(
                comboGenericoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE));
        // Vertically the controls stack in the order type, title, author, medium, organism, year,
        // funding. An unrelated-size gap follows the type combo and related gaps separate the
        // rest. The trailing container gap can grow up to Short.MAX_VALUE, so spare height
        // collects below the last control.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(
                layout.createSequentialGroup().addComponent(
                comboGenericoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.UNRELATED).addComponent(
                cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                cuadroTextoPreguntaPequena3, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                cuadroTextoPreguntaPequena5, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(
                javax.swing.LayoutStyle.ComponentPlacement.RELATED).addComponent(
                comboGenericoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE).addContainerGap(-1, Short.MAX_VALUE)));
    }

    @Override
    public void iniciar() {

        // The first call creates the group. A repeat call unbinds the existing group before more
        // bindings are added to it.
        if (grupo != null) {
            grupo.unbind();
        } else {
            grupo = new BindingGroup();
        }

        AutoBinding b = null;

        // The combo's selected item is written straight into tipoIntervencionId with no converter,
        // so the items are expected to be of that property's type.
        b = UtilidadesBinding.getBindingTextoSinConversor(
                objeto, "${tipoIntervencionId}",
                comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // Title, author and medium are each capped at 200 characters.
        b = UtilidadesBinding.getBindingTextoConMaximo(
                objeto, "${nombreDeLaFuente}",
                cuadroTextoPreguntaPequena1, "${cuadroTexto.text}", 200, false);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoConMaximo(
                objeto, "${responsable}",
                cuadroTextoPreguntaPequena2, "${cuadroTexto.text}", 200, false);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoConMaximo(
                objeto, "${medioPublicacionEntrega}",
                cuadroTextoPreguntaPequena3, "${cuadroTexto.text}", 200, false);
        grupo.addBinding(b);

        // The organism name gets a lower cap of 50 characters.
        b = UtilidadesBinding.getBindingTextoConMaximo(
                objeto, "${nombreOrganismoMandante}",
                cuadroTextoPreguntaPequena4, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        // The year is typed as text and passes through a ValidadorEntero and a
        // ConversorNumeroPositivo on its way into annoFuente. This is the only binding here built
        // with a validator, and the only one whose last argument is true.
        b = UtilidadesBinding.getBindingTexto(
                new ValidadorEntero(), new ConversorNumeroPositivo(),
                objeto, "${annoFuente}",
                cuadroTextoPreguntaPequena5, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);

        // Funding type is bound like the intervention type: the selected item goes into
        // tipoProyectoFinanciamientoId unconverted.
        b = UtilidadesBinding.getBindingTextoSinConversor(
                objeto, "${tipoProyectoFinanciamientoId}",
                comboGenericoPreguntaPequena2, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // The panel registers itself as listener before bind(), so the listener is already in
        // place when the bindings start syncing.
        grupo.addBindingListener(this);
        // Activates all seven bindings together. Until this call nothing links the controls to the
        // object.
        grupo.bind();
    }

    @Override
    public void terminar() {
        // Nothing
    }

    @Override
    public void activar() {
        // Nothing
    }

    @Override
    public void desactivar() {
        // Each of the seven controls is disabled, which turns the form read-only.
        comboGenericoPreguntaPequena1.setEnabled(false);
        cuadroTextoPreguntaPequena1.setEnabled(false);
        cuadroTextoPreguntaPequena2.setEnabled(false);
        cuadroTextoPreguntaPequena3.setEnabled(false);
        cuadroTextoPreguntaPequena4.setEnabled(false);
        cuadroTextoPreguntaPequena5.setEnabled(false);
        comboGenericoPreguntaPequena2.setEnabled(false);
    }

    /**
     * Error al llenar
     */
    @Override
    public String errorAlLlenar() {
        // Returns one shared message as soon as a required value is missing, or null when all are
        // present. It reads the bound object, so it sees whatever the bindings last wrote.
        String mensajeVacio = "Se debe llenar todos los campos.";
        // Combo-backed ids are checked for null. Text properties are checked for being blank after
        // trimming, so a value of only spaces counts as empty.
        if (objeto.getTipoIntervencionId() == null) {
            return mensajeVacio;
        }
        // trim() is called directly on each text property, so these must be non-null here, which
        // agregar guarantees by seeding empty strings.
        if (objeto.getNombreDeLaFuente().trim().isEmpty()) {
            return mensajeVacio;
        }
        if (objeto.getResponsable().trim().isEmpty()) {
            return mensajeVacio;
        }
        if (objeto.getMedioPublicacionEntrega().trim().isEmpty()) {
            return mensajeVacio;
        }
        if (objeto.getNombreOrganismoMandante().trim().isEmpty()) {
            return mensajeVacio;
        }
        if (objeto.getMedioPublicacionEntrega().trim().isEmpty()) {
            return mensajeVacio;
        }
        // A year of 0, the value agregar starts with, counts as not filled in.
        if (objeto.getAnnoFuente() == 0) {
            return mensajeVacio;
        }
        if (objeto.getTipoProyectoFinanciamientoId() == null) {
            return mensajeVacio;
        }
        // null tells the caller the form is complete.
        return null;
    }

    /**
     * Replacing the object after iniciar leaves the controls bound to the previous instance until
     * iniciar runs again.
     */
    public void setObjeto(IntervencionCientifica objeto) {
        this.objeto = objeto;
    }

    /**
     * Returns the same instance the controls were bound to, so it carries the user's edits.
     */
    public IntervencionCientifica getObjeto() {
        return objeto;
    }
}
