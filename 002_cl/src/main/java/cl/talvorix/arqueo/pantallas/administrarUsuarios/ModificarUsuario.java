/*
 * Swing screen that lists users and sends the selected one to the screen for editing a selected
 * user. iniciar loads the users and creates modeloArqueologos, which modificarUsuario needs to map
 * the selected row to a Usuario. The chosen user is fetched again by id and stored on the Arqueo
 * singleton through setUsuario. Only after that does the screen ask the main transitions to switch
 * to MODIFICAR_USUARIO_SELECCIONADO. Back returns to ADMINISTRAR_USUARIOS.
 */
package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.renderers.UsuarioRenderer;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class ModificarUsuario extends PantallaGradiente {

    private UtilidadesDibujo logoArqueo;
    /**
     * Typed for EntidadArqueologica rather than Usuario.
     */
    private GenericManager<EntidadArqueologica> entidadManager;
    /**
     * Built by iniciar; the selected row index is read as an index into its element list.
     */
    private ModeloTablaVector<Usuario> modeloArqueologos;
    private JButton botonGeografo;
    private JScrollPane jScrollPane1;
    private JTable tablaUsuarios;
    private JButton volverBoton;

    /**
     * Creates new form ModificarUsuario
     */
    public ModificarUsuario() {
        // Uses the same pale cyan and white pair as the other screens in this package.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        this.entidadManager = new GenericManager<EntidadArqueologica>();
        // The logo file is selected from the accessibility mode once, when the screen is
        // constructed.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }
    /**
     * Pinta el fondo de la pantalla de blanco o del color de accesibilidad,
     * segun la configuracion del usuario, y dibuja el logo encima.
     * @param g 
     */
    @Override
    public void paintComponent(Graphics g) {

        // The full area is filled without calling super.paintComponent, so the fill color depends
        // only on Ambiente. The logo is drawn over it at (33, 17).
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }
        gg.fillRect(0, 0, getWidth(), getHeight());

        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        volverBoton = new JButton();
        jScrollPane1 = new JScrollPane();
        tablaUsuarios = new JTable();
        botonGeografo = new JButton();

        setBackground(new Color(254, 254, 254));

        volverBoton.setText("Volver");
        volverBoton.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                volverBotonActionPerformed(evt);
            }
        });

        // Placeholder model of four empty rows under a "Usuarios" header, replaced when iniciar
        // runs.
        tablaUsuarios.setModel(new DefaultTableModel(
                new Object[][]{
                    {null},
                    {null},
                    {null},
                    {null}
                },
                new String[]{
                    "Usuarios"
                }
        ));
        tablaUsuarios.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                tablaUsuariosMouseClicked(evt);
            }
        });
        jScrollPane1.setViewportView(tablaUsuarios);

        // The button is labeled "Modificar Usuario" and triggers modificarUsuario.
        botonGeografo.setText("Modificar Usuario");
        botonGeografo.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonGeografoActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, back starts 31 px from the left at a fixed 136 px, then there is a 151 px
        // gap and the 135 px modify button, for 453 px in total. The 295 px table starts at 89 px,
        // and the trailing gap is at least 33.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(31, 31, 31)
                                        .addComponent(volverBoton, -2, 136, -2)
                                        .addGap(151, 151, 151)
                                        .addComponent(botonGeografo, -2, 135, -2))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(89, 89, 89)
                                        .addComponent(jScrollPane1, -2, 295, -2)))
                        .addContainerGap(33, 32767))
        );
        // Vertically, there is a 100 px top gap and a 222 px table. A stretchable gap of preferred
        // 101 follows, then the baseline-aligned buttons and a 25 px bottom margin.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(100, 100, 100)
                        .addComponent(jScrollPane1, -2, 222, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 101, 32767)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(volverBoton)
                                .addComponent(botonGeografo))
                        .addGap(25, 25, 25))
        );
    }

    private void volverBotonActionPerformed(java.awt.event.ActionEvent evt) {
        this.volver();
    }

    private void tablaUsuariosMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void botonGeografoActionPerformed(java.awt.event.ActionEvent evt) {
        this.modificarUsuario();
    }

    public void iniciar() {
        List<Usuario> todosUsuarios = UsuarioUtil.getResumenTodos();

        // Only "Usuarios" follows the table in this call.
        this.modeloArqueologos = UtilidadesTabla.configurarModeloTabla(todosUsuarios,
                this.tablaUsuarios,
                "Usuarios");
        this.tablaUsuarios.setDefaultRenderer(Usuario.class, new UsuarioRenderer());
    }

    private void volver() {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
    }

    public void modificarUsuario() {
        // The wait cursor is shown during the lookup, and the finally block restores the default
        // cursor on every path, including the early return.
        try {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            int index = this.tablaUsuarios.getSelectedRow();
            // With nothing selected, the method returns without switching screens.
            if (index == -1) {
                return;
            }
            // index = el index de la fila, obtener el identificador de este objeto
            Usuario idUsuario = (Usuario) this.modeloArqueologos.getElements().get(index);
            // The user is reloaded by its id so that the entity stored below comes from
            // getUsuariosPorId, not from the table list.
            Usuario u = UsuarioUtil.getUsuariosPorId(idUsuario.getIdUsuario());
            // Here the handoff goes through the Arqueo singleton, whereas AdministracionUsuarios
            // uses the static ModificarUsuarioSeleccionado.usuarioAModificar field. The user must
            // be stored before cambiarA runs.
            Arqueo.getInstancia().setUsuario(u);
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO);
        } finally {
            setCursor(Cursor.getDefaultCursor());
        }
    }
}
