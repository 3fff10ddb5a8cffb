/*
 * Shows two read-only listings of archaeological entity summaries, one for entities in the
 * RechazadoArqueologo flow state and one for the RegistroRechazado state, each with a heading and
 * a "Volver" button below. The constructors only build the widgets and choose the logo, so the
 * tables keep placeholder models until iniciar() queries both states and installs the real table
 * models. paintComponent draws the background and logo behind the components. The button hands
 * control back to the main screen's transition object, which switches to the record-selection
 * state.
 */
package cl.talvorix.arqueo.pantallas.flujo;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.custom.renderers.ResumenEntidadRenderer;
import cl.talvorix.custom.util.ResumenEntidadesUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Listado de registros rechazados para arqueólogo y geógrafo
 */
public class RegistrosRechazados extends PantallaGradiente {

    /**
     * Set only by the one-argument constructor, so it stays null when the no-argument constructor
     * is used.
     */
    private JDialog dialog;
    private UtilidadesDibujo logoArqueo;
    /**
     * Assigned twice in iniciar(); afterwards it refers to the model of tablaRegistros2, because
     * the second assignment replaces the first.
     */
    private ModeloTablaVector<EntidadArqueologica> modeloEntidades;
    private JButton jButton1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable tablaRegistros1;
    private JTable tablaRegistros2;

    /** Creates new form RegistrosRechazados */
    public RegistrosRechazados(JDialog dialog) {
        // initComponents runs before the dialog is touched, and the dialog must be non-null or
        // setTitle throws a NullPointerException.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        this.dialog = dialog;
        this.dialog.setTitle("Registros Rechazados");

        // The logo image depends on the accessibility mode: logoSitus.jpg in normal mode,
        // logoAccesible.jpg otherwise.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }

    /**
     * Does the same setup as the dialog constructor but leaves no dialog to title.
     */
    public RegistrosRechazados() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();

        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // g2d and gg are the same Graphics object cast twice, so a colour set on gg also applies
        // when the logo is drawn through g2d.
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;

        // White in normal accessibility mode; otherwise the colour comes from
        // Ambiente.colorFondo().
        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }

        // The whole panel is filled first so the logo drawn next sits on top; super.paintComponent
        // is not called, so this fill is the background painted here.
        gg.fillRect(0, 0, getWidth(), getHeight());

        // The logo's top-left corner is placed at x 33, y 17.
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        tablaRegistros1 = new JTable();
        jScrollPane2 = new JScrollPane();
        tablaRegistros2 = new JTable();
        jButton1 = new JButton();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setBackground(new Color(254, 254, 254));

        // Four empty rows and two placeholder columns; iniciar() replaces this model with the real
        // four-column one.
        tablaRegistros1.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane1.setViewportView(tablaRegistros1);

        tablaRegistros2.setModel(new DefaultTableModel(
            new Object [][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String [] {
                "Title 1", "Title 2"
            }
        ));
        jScrollPane2.setViewportView(tablaRegistros2);

        jButton1.setText("Volver");
        // The anonymous listener only forwards the event to jButton1ActionPerformed.
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jLabel1.setFont(new Font("DejaVu Sans", 1, 13));
        jLabel1.setText("Lista de registros rechazados por arqueólogos");

        jLabel2.setFont(new Font("DejaVu Sans", 1, 13));
        jLabel2.setText("Lista de registros rechazados por geógrafos");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // jScrollPane1 has a fixed width of 849. The trailing group is not resizable, so jLabel2
        // and jScrollPane2 take that same width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(31, 31, 31)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLabel1)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(jLabel2, GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING)
                        .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 849, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 168, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(49, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(90, 90, 90)
                .addComponent(jLabel1)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 189, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jLabel2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 186, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton1)
                .addGap(18, 18, 18))
        );
    }// </editor-fold>

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Reaches the main screen's transitions through the Arqueo singleton; the dialog field is
        // not used here.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
    }

    /**
     * Must be called after construction to fill the tables. Each call runs fresh queries and
     * builds new lists, so calling it again rebuilds both listings rather than appending rows.
     */
    public void iniciar() {

        // The first state feeds tablaRegistros1 under the archaeologists' heading, and the second
        // feeds tablaRegistros2 under the geographers' heading.
        EstadoDefaults.ESTADO_FLUJO rechazadoArqueologo = EstadoDefaults.ESTADO_FLUJO.RechazadoArqueologo;
        EstadoDefaults.ESTADO_FLUJO rechazoGeografo = EstadoDefaults.ESTADO_FLUJO.RegistroRechazado;
        
        // Entities are looked up by each state's description text, not by the enum constant
        // itself.
        List<Object> entidadesEsperandoArqueologo = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(rechazadoArqueologo.getDescripcion());
        List<Object> entidadesRechazadasGeografo = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(rechazoGeografo.getDescripcion());
        
        List<List<String>> listaTotal = new ArrayList<List<String>>();
        List<List<String>> listaTotal2 = new ArrayList<List<String>>();

        // Fills the empty lists in place with one row of strings per summary; an empty query
        // result leaves the matching table with no rows.
        ResumenEntidadesUtil.crearResumenEntidades(entidadesEsperandoArqueologo, listaTotal);
        ResumenEntidadesUtil.crearResumenEntidades(entidadesRechazadasGeografo, listaTotal2);
        
        // Both tables get the same four column headers: entity name, state, rejection comment and
        // date.
        modeloEntidades =
            UtilidadesTabla.configurarModeloTabla(listaTotal, tablaRegistros1, "Nombre entidad", "Estado","Comentario Rechazo", "Fecha");
        // A default renderer for ArrayList.class is used only for columns whose model reports that
        // class, so other columns keep JTable's standard renderers.
        tablaRegistros1.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());

        modeloEntidades =
            UtilidadesTabla.configurarModeloTabla(listaTotal2, tablaRegistros2, "Nombre entidad", "Estado", "Comentario Rechazo", "Fecha");
        tablaRegistros2.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());
    }
}
