/*
 * A Swing screen for starting a new archaeological record, either as a normal record or as a
 * template. The category is chosen with two radio buttons. The screen also offers a jump to the
 * template search or back to the start menu. The constructor builds the widgets with
 * initComponents and chooses the logo for the accessibility mode. It then runs a count query so
 * that the "Crear usando plantilla" button is enabled only while at least one non-deleted template
 * exists, and iniciar repeats that check. crearEntidad finds the Categoria named by the selected
 * radio button, builds and merges the entity, stores it on the Arqueo singleton and switches the
 * main screen to FICHA_POSTULACION. Every screen change goes through
 * Arqueo.getInstancia().getTransicionesPrincipal().
 */
package cl.talvorix.custom.pantallasIniciales;

import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Categoria;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.preguntaPequena.ComboPreguntaPequena;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.searchers.CategoriaSearcher;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

public class PantallaTipoRegistro extends PantallaGradiente {

    private ModeloTablaVector<EntidadArqueologica> investigaciones;
    /**
     * Created in the constructor, one per screen instance. crearEntidad uses it to merge each new
     * entity.
     */
    private GenericManager<EntidadArqueologica> entidadManager;
    /**
     * Chosen only once, in the constructor, and drawn at (33, 17) on every paint. A later change
     * of accessibility mode does not swap the image on an existing screen.
     */
    private UtilidadesDibujo logoArqueo;
    private JButton botonAceptar;
    private JButton botonAceptar1;
    private JButton botonAceptar2;
    private ButtonGroup buttonGroup1;
    private ComboPreguntaPequena comboPreguntaPequena1;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private EtiquetaMultilinea etiquetaMultilinea2;
    private EtiquetaMultilinea etiquetaMultilinea3;
    private EtiquetaMultilinea etiquetaMultilinea4;
    private JButton jButton1;
    private JPanel jPanel1;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JRadioButton jRadioButton1;
    private JRadioButton jRadioButton2;

    public PantallaTipoRegistro() {
        // Hands a light cyan and a white colour to the PantallaGradiente superclass.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        // This must run before verificarSiExitenPlantillas, because that method calls setEnabled
        // on botonAceptar1, which is only created here. Reversing the order would fail with a
        // NullPointerException.
        initComponents();
        entidadManager = new GenericManager<EntidadArqueologica>();

        // Normal accessibility mode uses logoSitus.jpg and any other mode uses logoAccesible.jpg.
        // Both are loaded relative to the UbicacionRecursos class.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }

        System.out.println(">consulta tipo registros optimizada!");
        // Running the count at construction gives botonAceptar1 the right enabled state the first
        // time the screen is shown, before any call to iniciar.
        verificarSiExitenPlantillas();
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;

        // fondo blanco en modo normal, color de accesibilidad en otro caso
        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }
        // Fills the full component bounds, border area included, before the logo is drawn on top.
        // Drawing the logo first would hide it under the fill.
        gg.fillRect(0, 0, this.getWidth(), this.getHeight());
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /**
     * Crea y persiste una {@code EntidadArqueologica} de la categoria
     * seleccionada y pasa a la ficha de postulacion.
     *
     * @param esPlantila indica si la entidad creada es una plantilla
     */
    public void crearEntidad(boolean esPlantila) {
        // The finally block puts the default cursor back even when the category lookup throws or
        // the merge fails. Without it, the wait cursor would stay on the screen.
        try {
            this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            // The text of the selected radio button is the search key. For example, choosing the
            // second button searches for "Hallazgo aislado", so renaming a button label changes
            // which Categoria is found. The empty default only stays if neither button is
            // selected.
            String opcionSeleccionada = "";
            if (jRadioButton1.isSelected()) {
                opcionSeleccionada = jRadioButton1.getText();
            } else if (jRadioButton2.isSelected()) {
                opcionSeleccionada = jRadioButton2.getText();
            }
            CategoriaSearcher cs = new CategoriaSearcher();
            Categoria c = cs.search(opcionSeleccionada);

            // Throwing here stops the method before anything is created or merged. The exception
            // reaches the button's event handler after the finally block has reset the cursor.
            if (c == null) {
                throw new RuntimeException("No se encuentra la categoria");
            }

            EntidadArqueologicaUtil arqueologicaUtil = new EntidadArqueologicaUtil();

            // Creando y persistiendo la entidad de acuerdo a la categoria
            EntidadArqueologica entidadArqueologica = arqueologicaUtil.crearEntidadArquelogica(c);
            // The same path serves both buttons: false for "Crear Registro" and true for "Crear
            // plantilla".
            entidadArqueologica.setPlantilla(esPlantila);
            // The value returned by merge replaces the local reference. So the object registered
            // on Arqueo is the one merge returned, not the instance built just above.
            entidadArqueologica = this.entidadManager.merge(entidadArqueologica);

            // The record is stored on the singleton before the screen change, so it is already in
            // place when FICHA_POSTULACION is activated.
            Arqueo.getInstancia().setRegistroInvestigacion(entidadArqueologica);
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        } finally {
            this.setCursor(Cursor.getDefaultCursor());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code//GEN-BEGIN:initComponents">
    private void initComponents() {

        // Builds three bordered panels stacked vertically, with "Anterior" above them. jPanel3
        // holds the category choice and "Crear Registro", jPanel4 the use of a template, and
        // jPanel5 the creation of a template. In the GroupLayout calls, -1 is DEFAULT_SIZE, -2 is
        // PREFERRED_SIZE and 32767 is Short.MAX_VALUE.
        buttonGroup1 = new ButtonGroup();
        comboPreguntaPequena1 = new ComboPreguntaPequena();
        jPanel3 = new JPanel();
        etiquetaMultilinea2 = new EtiquetaMultilinea();
        jPanel1 = new JPanel();
        jRadioButton1 = new JRadioButton();
        jRadioButton2 = new JRadioButton();
        botonAceptar = new JButton();
        etiquetaMultilinea1 = new EtiquetaMultilinea();
        jPanel4 = new JPanel();
        etiquetaMultilinea3 = new EtiquetaMultilinea();
        botonAceptar1 = new JButton();
        jPanel5 = new JPanel();
        etiquetaMultilinea4 = new EtiquetaMultilinea();
        botonAceptar2 = new JButton();
        jButton1 = new JButton();

        setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));
        setOpaque(false);

        jPanel3.setBackground(Color.lightGray);
        jPanel3.setBorder(BorderFactory.createLineBorder(Color.darkGray));
        jPanel3.setOpaque(false);

        etiquetaMultilinea2.setAlignConstant(1);
        etiquetaMultilinea2.setText("Para  discriminar mejor en los casos donde hay duda, revisar el \"Glosario de términos operativos\" de los \"Estándares de registro de patrimonio arqueológico\". Es importante tener en cuenta que quedan excluidos de la categoría “hallazgo aislado” los restos bioantropológicos o contextos fúnebres y todas aquellas evidencias culturales inmuebles. ");

        jPanel1.setOpaque(false);

        // Both radio buttons share buttonGroup1, which makes them mutually exclusive. The first
        // one starts selected, so crearEntidad normally finds exactly one selection.
        buttonGroup1.add(jRadioButton1);
        jRadioButton1.setSelected(true);
        jRadioButton1.setText("Sitio arqueológico");
        jRadioButton1.setContentAreaFilled(false);
        jPanel1.add(jRadioButton1);

        buttonGroup1.add(jRadioButton2);
        jRadioButton2.setText("Hallazgo aislado");
        jRadioButton2.setContentAreaFilled(false);
        // The handler this forwards to has an empty body, so choosing this option changes only the
        // selection state.
        jRadioButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jRadioButton2ActionPerformed(evt);
            }
        });
        jPanel1.add(jRadioButton2);

        botonAceptar.setText("Crear Registro");
        botonAceptar.setPreferredSize(new Dimension(100, 29));
        // Creates a normal, non-template record through crearEntidad(false).
        botonAceptar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAceptarActionPerformed(evt);
            }
        });

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", 1, 13));
        etiquetaMultilinea1.setText("Para ingresar datos de un nuevo registro indique si la entidad a registrar corresponde a un sitio arqueológico o a un hallazgo aislado y presione Crear.");

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // Each row sits in its own sequential group. The two labels prefer 596 px but may stretch
        // to any width, while the button keeps a fixed 168 px after a 204 px indent and the radio
        // panel a fixed 468 px.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(etiquetaMultilinea2, -1, 596, 32767))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(etiquetaMultilinea1, -1, 596, 32767))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addGap(204, 204, 204)
                        .addComponent(botonAceptar, -2, 168, -2))
                    .addGroup(GroupLayout.Alignment.LEADING, jPanel3Layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jPanel1, -2, 468, -2)))
                .addContainerGap())
        );
        // Top to bottom: the instruction label at a fixed 44 px, the radio row at 28 px, the
        // explanatory label (74 px preferred and the only stretchable row), then the button.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea1, -2, 44, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, -2, 28, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(etiquetaMultilinea2, -1, 74, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botonAceptar, -2, -1, -2)
                .addContainerGap())
        );

        jPanel4.setBorder(BorderFactory.createLineBorder(Color.gray));
        jPanel4.setOpaque(false);

        etiquetaMultilinea3.setAlignConstant(1);
        etiquetaMultilinea3.setFont(new Font("DejaVu Sans", 1, 13));
        etiquetaMultilinea3.setText("Para ingresar datos de un nuevo registro usando una plantilla, haga click en \"Crear usando plantilla\"\n");

        botonAceptar1.setText("Crear usando plantilla");
        botonAceptar1.setPreferredSize(new Dimension(100, 29));
        // Only changes screen to BUSCAR_PLANTILLA. Whether the button can be clicked is decided by
        // verificarSiExitenPlantillas.
        botonAceptar1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAceptar1ActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
        jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea3, -2, 404, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 24, 32767)
                .addComponent(botonAceptar1, -2, 168, -2)
                .addContainerGap())
        );
        // The leading gap can grow without limit, so any extra height goes above the label. The
        // button is held 61 px above the bottom edge.
        jPanel4Layout.setVerticalGroup(
            jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                .addContainerGap(-1, 32767)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel4Layout.createSequentialGroup()
                        .addComponent(etiquetaMultilinea3, -2, 59, -2)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, jPanel4Layout.createSequentialGroup()
                        .addComponent(botonAceptar1, -2, -1, -2)
                        .addGap(61, 61, 61))))
        );

        jPanel5.setBorder(BorderFactory.createLineBorder(Color.gray));
        jPanel5.setOpaque(false);

        etiquetaMultilinea4.setAlignConstant(1);
        etiquetaMultilinea4.setFont(new Font("DejaVu Sans", 1, 13));
        etiquetaMultilinea4.setText("Para crear una plantilla que puede ser usada para crear registros similares haga click en \"Crear plantilla\".");

        botonAceptar2.setText("Crear plantilla");
        // Creates a template record through crearEntidad(true).
        botonAceptar2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAceptar2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);
        jPanel5.setLayout(jPanel5Layout);
        // A flexible gap, 33 px preferred, between the fixed 401 px label and the 162 px button
        // pushes the button to the right edge when the panel widens.
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea4, -2, 401, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 33, 32767)
                .addComponent(botonAceptar2, -2, 162, -2)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(etiquetaMultilinea4, -1, 61, 32767)
                    .addComponent(botonAceptar2, -2, 31, -2))
                .addContainerGap())
        );

        jButton1.setText("Anterior");
        jButton1.setPreferredSize(new Dimension(100, 29));
        // Returns to the start menu without creating or changing any record.
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(456, 456, 456)
                        .addComponent(jButton1, -2, -1, -2))
                    .addComponent(jPanel4, -1, -1, 32767)
                    .addComponent(jPanel3, -1, -1, 32767)
                    .addComponent(jPanel5, -1, -1, 32767))
                .addContainerGap(19, 32767))
        );
        // The flexible top gap takes all extra height, while the bottom margin is fixed at 67 px.
        // A taller window therefore moves the whole stack down.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap(-1, 32767)
                .addComponent(jButton1, -2, -1, -2)
                .addGap(26, 26, 26)
                .addComponent(jPanel3, -2, -1, -2)
                .addGap(39, 39, 39)
                .addComponent(jPanel4, -2, 73, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jPanel5, -2, -1, -2)
                .addGap(67, 67, 67))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void botonAceptarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonAceptarActionPerformed
        crearEntidad(false);
    }//GEN-LAST:event_botonAceptarActionPerformed

    private void jButton1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
    }//GEN-LAST:event_jButton1ActionPerformed

    private void jRadioButton2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jRadioButton2ActionPerformed
    }//GEN-LAST:event_jRadioButton2ActionPerformed

    private void botonAceptar1ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonAceptar1ActionPerformed
        // No entity is created here; choosing and using the template happens on the
        // BUSCAR_PLANTILLA screen.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.BUSCAR_PLANTILLA);
    }//GEN-LAST:event_botonAceptar1ActionPerformed

    private void botonAceptar2ActionPerformed(ActionEvent evt) {//GEN-FIRST:event_botonAceptar2ActionPerformed
        crearEntidad(true);
    }//GEN-LAST:event_botonAceptar2ActionPerformed

    /**
     * Public entry point that reruns the template check. A template created or deleted since
     * construction is then reflected in botonAceptar1.
     */
    public void iniciar() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        GenericManager<EntidadArqueologica> manager = new GenericManager<EntidadArqueologica>();
        verificarSiExitenPlantillas();
    }

    public void verificarSiExitenPlantillas() {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // JPQL count of entities that are flagged as templates and not marked deleted. COUNT
        // yields a Long in JPA, which is why the cast below uses Long.
        String q = "SELECT COUNT(e) FROM EntidadArqueologica e "
                + "WHERE PLANTILLA = true and borrado=false";
        Object result = em.createQuery(q).getSingleResult();
        if (result == null) {
            botonAceptar1.setEnabled(false);
        }
        Long numeroResultados = (Long) result;
        // The button is enabled exactly when the count is positive. For example, 0 templates
        // disables it and 3 enable it.
        botonAceptar1.setEnabled(numeroResultados > 0);
    }
}
