/*
 * Swing screen that lists users in a one-column table and deletes the selected one. After
 * construction, iniciar loads the users and creates modeloArqueologos, which eliminarUsuario needs
 * to turn the selected row into a Usuario. Deleting removes the entity through the shared
 * EntityManager in a transaction and then rebuilds the table from a fresh query. The back button
 * switches the main transitions to ADMINISTRAR_USUARIOS.
 */
package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.renderers.UsuarioRenderer;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

public class EliminarUsuario extends PantallaGradiente {

    private UtilidadesDibujo logoArqueo;
    private GenericManager<Usuario> entidadManager;
    /**
     * Holds the model built by iniciar and rebuilt after each delete; its element list is indexed
     * by the selected table row.
     */
    private ModeloTablaVector<Usuario> modeloArqueologos;
    private ModeloTablaVector modeloEntidades;
    private ModeloTablaVector<Usuario> investigaciones;
    private JButton botonGeografo;
    private JScrollPane jScrollPane1;
    private JTable tablaUsuarios;
    private JButton volverBoton;

    /**
     * Creates new form EliminarUsuario
     */
    public EliminarUsuario() {
        // Passes the same pair of colors as the other user-administration screens: pale cyan (225,
        // 255, 255) and white.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        // Creates a GenericManager typed for Usuario.
        this.entidadManager = new GenericManager<Usuario>();

        // The logo is chosen once from the accessibility mode at construction time.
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

        // super.paintComponent is not called. The whole area is filled with white, or with the
        // accessibility background color, and then the logo is drawn at (33, 17).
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

        // Placeholder of four empty rows under one "Usuarios" header until iniciar installs the
        // real model.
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

        // Despite its field name, this button is labeled "Eliminar Usuario" and triggers
        // eliminarUsuario.
        botonGeografo.setText("Eliminar Usuario");
        botonGeografo.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonGeografoActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, back sits 32 px from the left at a fixed 136 px, then there is a 126 px
        // gap and the 153 px delete button. The 295 px table starts 85 px from the left, and the
        // trailing gap is at least 37.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(32, 32, 32)
                                        .addComponent(volverBoton, -2, 136, -2)
                                        .addGap(126, 126, 126)
                                        .addComponent(botonGeografo, -2, 153, -2))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(85, 85, 85)
                                        .addComponent(jScrollPane1, -2, 295, -2)))
                        .addContainerGap(37, 32767))
        );
        // Vertically, there is a 92 px top gap, then the 193 px table. A stretchable gap of
        // preferred 87 follows, then the two buttons baseline-aligned on one row, and finally 24
        // px of bottom margin.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(92, 92, 92)
                        .addComponent(jScrollPane1, -2, 193, -2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 87, 32767)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(volverBoton)
                                .addComponent(botonGeografo))
                        .addGap(24, 24, 24))
        );
    }

    private void volverBotonActionPerformed(java.awt.event.ActionEvent evt) {
        this.volver();
    }

    private void tablaUsuariosMouseClicked(java.awt.event.MouseEvent evt) {
    }

    private void botonGeografoActionPerformed(java.awt.event.ActionEvent evt) {
        this.eliminarUsuario();
    }

    public void iniciar() {
        List<Usuario> todosUsuarios = UsuarioUtil.getResumenTodos();

        // Only the "Usuarios" string is passed here, unlike the four strings used by
        // AdministracionUsuarios.
        this.modeloArqueologos = UtilidadesTabla.configurarModeloTabla(todosUsuarios,
                this.tablaUsuarios,
                "Usuarios");
        this.tablaUsuarios.setDefaultRenderer(Usuario.class, new UsuarioRenderer());
    }

    private void volver() {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
    }

    public void eliminarUsuario() {
        // A result of -1 means no selection; the method prints a message and leaves the data
        // untouched.
        int index = this.tablaUsuarios.getSelectedRow();
        if (index == -1) {
            // no vale la pena decir nada
            System.out.println("nada seleccionado!");
            return;
        }

        // The row index is used directly as the list index, which is correct only while the table
        // shows rows in model order.
        Usuario u = (Usuario) this.modeloArqueologos.getElements().get(index);

        // Unlike AdministracionUsuarios, which sets borrado and merges, this calls remove on the
        // entity inside a begin/commit pair. Each step fetches the EntityManager from the Arqueo
        // singleton.
        Arqueo.getInstancia().getEntityManager().getTransaction().begin();
        Arqueo.getInstancia().getEntityManager().remove(u);
        Arqueo.getInstancia().getEntityManager().getTransaction().commit();

        // The table is rebuilt after the commit so the list and the row indexes match the database
        // again. The renderer set in iniciar is not set again here.
        List<Usuario> todosUsuarios = UsuarioUtil.getResumenTodos();
        this.modeloArqueologos = UtilidadesTabla.configurarModeloTabla(todosUsuarios,
                this.tablaUsuarios,
                "Usuarios");
    }
}
