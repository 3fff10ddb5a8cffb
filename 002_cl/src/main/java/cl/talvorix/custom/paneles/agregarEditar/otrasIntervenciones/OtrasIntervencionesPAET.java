/*
 * Builds a form of five labelled text boxes and two combo boxes for one OtrasIntervenciones row,
 * and binds each control to a property of the row held in objeto. The constructor fills both
 * combos from lists kept by the application's maintenance utility, while iniciar creates the
 * bindings. The expected order is therefore: construct, setObjeto, iniciar. getObjeto hands back
 * the bound object after editing, and errorAlLlenar checks it, returning a message when any of the
 * seven properties is missing.
 */
package cl.talvorix.custom.paneles.agregarEditar.otrasIntervenciones;

import cl.talvorix.arqueo.comun.binding.UtilidadesBinding;
import cl.talvorix.arqueo.comun.binding.conversores.ConversorNumeroPositivo;
import cl.talvorix.arqueo.comun.binding.validadores.ValidadorEntero;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.AbstractPanelPregunta;
import cl.talvorix.arqueo.persistencia.OtrasIntervenciones;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.renderers.TipoOtraIntervencionRenderer;
import cl.talvorix.custom.renderers.TipoOtroProyectoFinanciamientoRenderer;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;

/**
 * Form for one Otras Intervenciones row.
 */
public class OtrasIntervencionesPAET extends AbstractPanelPregunta {

    /**
     * setObjeto replaces this object, and iniciar binds to whichever instance is held here at that
     * moment.
     */
    private OtrasIntervenciones objeto;

    /**
     * initComponents must run first because the combo fields are null until it creates them. The
     * blank object is only a placeholder until setObjeto is called.
     */
    public OtrasIntervencionesPAET() {
        initComponents();
        objeto = new OtrasIntervenciones();
        // Each combo gets its list of items and a renderer that draws them: one combo lists
        // intervention types and the other lists funding sources.
        comboGenericoPreguntaPequena1.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaOtrasIntervenciones());
        comboGenericoPreguntaPequena1.getCombobox().setRenderer(new TipoOtraIntervencionRenderer());
        comboGenericoPreguntaPequena2.iniciar(null, Arqueo.getInstancia().getMantenedorUtil().getListaOtraFuenteFinanciamiento());
        comboGenericoPreguntaPequena2.getCombobox().setRenderer(new TipoOtroProyectoFinanciamientoRenderer());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        comboGenericoPreguntaPequena1 = new ComboGenericoPreguntaPequena();
        cuadroTextoPreguntaPequena1 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena2 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena3 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena4 = new CuadroTextoPreguntaPequena();
        cuadroTextoPreguntaPequena5 = new CuadroTextoPreguntaPequena();
        comboGenericoPreguntaPequena2 = new ComboGenericoPreguntaPequena();

        setOpaque(false);

        // These are the labels shown beside each control, in the same field order that iniciar
        // binds them.
        comboGenericoPreguntaPequena1.setText("Otras intervenciones");

        cuadroTextoPreguntaPequena1.setText("Titulo o nombre");

        cuadroTextoPreguntaPequena2.setText("Autor");

        cuadroTextoPreguntaPequena3.setText("Medio");

        cuadroTextoPreguntaPequena4.setText("Organismo mandante");

        cuadroTextoPreguntaPequena5.setText("Año publicación");

        comboGenericoPreguntaPequena2.setText("Fuente financiamiento");

        // All controls share one leading-aligned column. The first combo is fixed at 229 wide and
        // the second at 210, while the text boxes keep their preferred widths.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(comboGenericoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, 229, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(cuadroTextoPreguntaPequena3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(cuadroTextoPreguntaPequena5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
            .addComponent(comboGenericoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, 210, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        // The controls stack from top to bottom, with a wider gap after the first combo. The
        // trailing gap takes any extra height, so the form stays at the top.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(comboGenericoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(cuadroTextoPreguntaPequena1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cuadroTextoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cuadroTextoPreguntaPequena3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cuadroTextoPreguntaPequena4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cuadroTextoPreguntaPequena5, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(comboGenericoPreguntaPequena2, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Binds the controls to the current object, so call setObjeto first.
     */
    @Override
    public void iniciar() {
        // Unbinding the previous group first means iniciar can be called again after setObjeto
        // without leaving the old object bound to the controls.
        if (grupo != null) {
            grupo.unbind();
        }
        grupo = new BindingGroup();

        AutoBinding b = null;

        // The combo's selected item is bound directly to the type reference, with no conversion.
        b = UtilidadesBinding.getBindingTextoSinConversor(
                objeto, "${tipoOtraIntervencionId}",
                comboGenericoPreguntaPequena1, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // Title, author and medium each allow up to 200 characters; the commissioning body below
        // allows 50.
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

        b = UtilidadesBinding.getBindingTextoConMaximo(
                objeto, "${nombreOrganismoMandante}",
                cuadroTextoPreguntaPequena4, "${cuadroTexto.text}", 50, false);
        grupo.addBinding(b);

        // The year passes through an integer validator and a positive-number converter on its way
        // between the text box and annoFuente.
        b = UtilidadesBinding.getBindingTexto(
                new ValidadorEntero(), new ConversorNumeroPositivo(),
                objeto, "${annoFuente}",
                cuadroTextoPreguntaPequena5, "${cuadroTexto.text}", 50, true);
        grupo.addBinding(b);

        b = UtilidadesBinding.getBindingTextoSinConversor(
                objeto, "${tipoOtroProyectoFinanciamientoId}",
                comboGenericoPreguntaPequena2, "${combobox.selectedItem}");
        grupo.addBinding(b);

        // The panel listens to its own group's binding events. bind is called last, so every
        // binding is in place before values are first synchronized.
        grupo.addBindingListener(this);
        grupo.bind();
    }

    /**
     * No cleanup is done here, so the binding group stays bound.
     */
    @Override
    public void terminar() {
    }

    @Override
    public void activar() {
    }

    /**
     * Disables all seven controls, so the row can be viewed but not changed.
     */
    @Override
    public void desactivar() {
        comboGenericoPreguntaPequena1.setEnabled(false);
        cuadroTextoPreguntaPequena1.setEnabled(false);
        cuadroTextoPreguntaPequena2.setEnabled(false);
        cuadroTextoPreguntaPequena3.setEnabled(false);
        cuadroTextoPreguntaPequena4.setEnabled(false);
        cuadroTextoPreguntaPequena5.setEnabled(false);
        comboGenericoPreguntaPequena2.setEnabled(false);
    }

    /**
     * Null only when every field is filled in; year 0 counts as empty.
     */
    @Override
    public String errorAlLlenar() {
        // The checks run in form order and stop at the first missing field, and every failure
        // returns the same message.
        String mensajeVacio = "Se debe llenar todos los campos.";
        if (objeto.getTipoOtraIntervencionId() == null) {
            return mensajeVacio;
        }
        // The text properties must be non-null here; the add action ensures this by starting them
        // as empty strings. trim makes whitespace-only text count as empty, so "   " fails.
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
        // A null year and the placeholder 0 given to new rows both count as missing.
        if (objeto.getAnnoFuente() == null || objeto.getAnnoFuente() == 0) {
            return mensajeVacio;
        }
        if (objeto.getTipoOtroProyectoFinanciamientoId() == null) {
            return mensajeVacio;
        }
        return null;
    }

    /**
     * This does not rebind, so call iniciar afterwards for the controls to show the new object.
     */
    public void setObjeto(OtrasIntervenciones objeto) {
        this.objeto = objeto;
    }

    /**
     * Returns the same instance the bindings act on, so after an accepted dialog it carries the
     * user's edits.
     */
    public OtrasIntervenciones getObjeto() {
        return objeto;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena1;
    private ComboGenericoPreguntaPequena comboGenericoPreguntaPequena2;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena1;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena2;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena3;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena4;
    private CuadroTextoPreguntaPequena cuadroTextoPreguntaPequena5;
    // End of variables declaration//GEN-END:variables
}
