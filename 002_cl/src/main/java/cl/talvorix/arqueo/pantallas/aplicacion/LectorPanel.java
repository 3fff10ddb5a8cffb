/*
 * Swing screen that lists the published archaeological entities in a table and lets the user open
 * one or return to the start menu. initComponents builds a placeholder table. iniciar has to run
 * before the table is used, because it loads the published summaries, installs the real model that
 * verRegistro reads and disables the view button. A mouse click on the table enables the button
 * only while a row is selected. The button then hands the selected entity to the Arqueo singleton
 * and switches the main screen. paintComponent fills the panel and draws a logo chosen at
 * construction from the accessibility setting.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class LectorPanel extends PantallaGradiente{

    private UtilidadesDibujo logoArqueo;
    private JDialog dialog;
    private ModeloTablaVector<EntidadArqueologica> modeloEntidades;
    private JButton botonVerRegistro;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton1;
    private JScrollPane jScrollPane1;
    private JTable tablaRegistros;


    /**
     * The dialog is kept and its title is set. The no-argument constructor leaves it null and
     * picks the logo the same way.
     */
    public LectorPanel(JDialog dialog) {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        this.dialog = dialog;
        this.dialog.setTitle("Registros");

        // The logo is fixed at construction, so a change in the accessibility setting afterwards
        // changes the fill color in paintComponent but not the logo.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);

        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }
    
    public LectorPanel() {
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
        Graphics2D g2d = (Graphics2D) g;

        Graphics2D gg = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }
        // The fill covers the whole panel before the logo is drawn, so the logo at (33, 17) always
        // sits on one plain color: white in normal mode, otherwise the environment's background
        // color.
        gg.fillRect(0, 0, getWidth(), getHeight());
       
        logoArqueo.dibujarEn(g2d, 33, 17);

    }

    private void initComponents() {

        etiquetaMultilinea1 = new EtiquetaMultilinea();
        jButton1 = new JButton();
        botonVerRegistro = new JButton();
        jScrollPane1 = new JScrollPane();
        tablaRegistros = new JTable();

        setBackground(new Color(254, 254, 254));

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", 1, 13));
        etiquetaMultilinea1.setText("Se inicia el proceso de poder ver los registros publicados, haga click en \"Ver Registros\" para acceder a estos.");

        jButton1.setText("Ir a Inicio");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        botonVerRegistro.setText("Ver Registro");
        botonVerRegistro.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                botonVerRegistroActionPerformed(evt);
            }
        });

        // This two-column model with four empty rows only fills the table until iniciar replaces
        // it with the four-column model.
        tablaRegistros.setModel(new DefaultTableModel(
            new Object[][] {
                {null, null},
                {null, null},
                {null, null},
                {null, null}
            },
            new String[] {
                "Title 1", "Title 2"
            }
        ));
        tablaRegistros.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                tablaRegistrosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablaRegistros);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // The 388 and 394 gaps around the 138-wide home button roughly center it, while the label
        // and table stretch from a minimum of 863 with a 25/32 margin.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(388, 388, 388)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 138, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(394, Short.MAX_VALUE))
            .addGroup(layout.createSequentialGroup()
                .addGap(25, 25, 25)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(botonVerRegistro, GroupLayout.PREFERRED_SIZE, 141, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap())
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(etiquetaMultilinea1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 863, Short.MAX_VALUE)
                            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 863, Short.MAX_VALUE))
                        .addGap(32, 32, 32))))
        );
        // The 106 top gap keeps the label below the logo painted at y = 17. The table is the only
        // part that grows vertically, from 333.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(106, 106, 106)
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(botonVerRegistro)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 333, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jButton1)
                .addGap(18, 18, 18))
        );
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        irAInicio();
    }

    private void botonVerRegistroActionPerformed(ActionEvent evt) {
    verRegistro();
    }

    private void tablaRegistrosMouseClicked(MouseEvent evt) {
    clickEnTabla();
    }

    public void iniciar() {
        // The button starts disabled because the table rebuilt here has no selection. clickEnTabla
        // enables it again.
        botonVerRegistro.setEnabled(false);

        // Only entities whose state description matches Publicado are listed.
        // crearResumenEntidades fills listaTotal with one row of strings per summary.
        List<Object> entidadesEsperandoArqueologo = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(EstadoDefaults.ESTADO_FLUJO.Publicado.getDescripcion());
        List<List<String>> listaTotal = new ArrayList<List<String>>();
        ResumenEntidadesUtil.crearResumenEntidades(entidadesEsperandoArqueologo, listaTotal);

        modeloEntidades = UtilidadesTabla.configurarModeloTabla(listaTotal, tablaRegistros, "Nombre entidad", "Estado", "Comentario Rechazo", "Fecha");
        // The custom renderer is registered for ArrayList cells, which is the cell class this
        // table's model is expected to report.
        tablaRegistros.setDefaultRenderer(java.util.ArrayList.class, new ResumenEntidadRenderer());

    }
    
    /**
     * The result depends on modeloEntidades, which iniciar sets, and on a selected row, which the
     * enabled button implies.
     */
    public void verRegistro(){
        EntidadArqueologica ea = ResumenEntidadesUtil.getEntidadSeleccionada(tablaRegistros, modeloEntidades);
        Arqueo.getInstancia().setRegistroInvestigacion(ea);
        // The selected entity is stored on the singleton before the screen changes, so the
        // FICHA_POSTULACION screen can read it. After the switch, each question screen of the menu
        // tree is deactivated.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        for (NodoMenu nodo : Arqueo.getInstancia().getMenuArbol().getArbolPreguntasEmprende().getNodos()) {
            nodo.getPantallaPregunta().desactivar();
        }
    }
    
    public void clickEnTabla(){
        // getSelectedRow returns -1 when nothing is selected, for example after a click that
        // clears the selection.
        int selec = tablaRegistros.getSelectedRow();
        if (selec == -1) {
            botonVerRegistro.setEnabled(false);
            return;
        }

        botonVerRegistro.setEnabled(true);
    }
    
    public void irAInicio(){
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);

    }

}
