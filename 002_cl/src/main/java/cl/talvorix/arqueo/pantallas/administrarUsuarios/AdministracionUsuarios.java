/*
 * Swing screen for user administration that lists every user in a table and offers add, delete,
 * modify and back actions. The constructor builds the widgets and picks the logo, and iniciar must
 * then be called to load the users into the table. Delete and modify read modeloArqueologos, which
 * only iniciar and eliminarUsuario assign, so they depend on iniciar having run first. Every
 * action leaves this screen by asking the Arqueo singleton's main transitions to switch to another
 * screen state. Deleting marks the user as erased instead of removing it, then reloads the table.
 */
package cl.talvorix.arqueo.pantallas.administrarUsuarios;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.custom.managers.GenericManager;
import cl.talvorix.custom.renderers.UsuarioRenderer;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class AdministracionUsuarios extends PantallaGradiente {

    private UtilidadesDibujo logoArqueo;
    private GenericManager<Usuario> entidadManager;
    /**
     * Model returned by UtilidadesTabla.configurarModeloTabla; its element list is what maps a
     * selected table row back to its Usuario, and it is replaced each time the table is reloaded.
     */
    private ModeloTablaVector<Usuario> modeloArqueologos;
    private ModeloTablaVector modeloEntidades;
    private ModeloTablaVector<Usuario> investigaciones;
    private JButton agregarUsuario;
    private JButton botonVolver;
    private JScrollPane jScrollPane1;
    private JButton modificarUsuario;
    private JButton suprimirUsuario;
    private JTable tablaUsuarios;

    /**
     * Creates new form AdministracionUsuarios
     */
    public AdministracionUsuarios() {        
        // The two colors go to the PantallaGradiente constructor: a pale cyan (225, 255, 255) and
        // pure white.
        super ( new Color(225, 255, 255), new Color(255, 255, 255) );      
        initComponents();
        // The logo image is chosen once, at construction, from the accessibility mode and loaded
        // relative to UbicacionRecursos; a later change of mode does not reload it.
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

        // super.paintComponent is not called, so this flat fill over the whole width and height is
        // the full background under the logo.
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }
        gg.fillRect(0, 0, getWidth(), getHeight());

        // The logo is drawn after the fill so it stays on top, with its anchor 33 pixels from the
        // left and 17 from the top.
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        agregarUsuario = new JButton();
        suprimirUsuario = new JButton();
        modificarUsuario = new JButton();
        botonVolver = new JButton();
        jScrollPane1 = new JScrollPane();
        tablaUsuarios = new JTable();

        setBackground(new Color(254, 254, 254));

        agregarUsuario.setText("Agregar ");
        agregarUsuario.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                agregarUsuarioActionPerformed(evt);
            }
        });

        suprimirUsuario.setText("Eliminar ");
        suprimirUsuario.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                suprimirUsuarioActionPerformed(evt);
            }
        });

        modificarUsuario.setText("Modificar ");
        modificarUsuario.setMaximumSize(new Dimension(67, 29));
        modificarUsuario.setMinimumSize(new Dimension(67, 29));
        modificarUsuario.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                modificarUsuarioActionPerformed(evt);
            }
        });

        botonVolver.setText("Volver");
        botonVolver.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                botonVolverActionPerformed(evt);
            }
        });

        // Placeholder model with four empty rows and one "Usuarios" column; iniciar replaces it
        // with the real data.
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

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // In GroupLayout, -2 is PREFERRED_SIZE, -1 is DEFAULT_SIZE and 32767 is Short.MAX_VALUE.
        // The table starts 94 px from the left and is 295 wide. The button row is 34 + 122 (add) +
        // 36 + 119 (modify/back column) + 34 + 118 (delete) = 463 px, followed by a trailing gap
        // of at least 55. The column group is not resizable, so back and modify share its width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(94, 94, 94)
                                        .addComponent(jScrollPane1, -2, 295, -2))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(34, 34, 34)
                                        .addComponent(agregarUsuario, -2, 122, -2)
                                        .addGap(36, 36, 36)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(botonVolver, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                                                .addComponent(modificarUsuario, GroupLayout.Alignment.TRAILING, -1, 119, 32767))
                                        .addGap(34, 34, 34)
                                        .addComponent(suprimirUsuario, -2, 118, -2)))
                        .addContainerGap(55, 32767))
        );
        // Vertically, a stretchable top gap of preferred 151 comes first, then the 193 px table
        // and a 33 px gap. Next comes the row with delete beside add and modify, which are
        // baseline-aligned at a preferred 37 px high. Back sits 22 px below that row, under
        // modify.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addContainerGap(151, 32767)
                        .addComponent(jScrollPane1, -2, 193, -2)
                        .addGap(33, 33, 33)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(suprimirUsuario, -1, -1, 32767)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(agregarUsuario, -1, 37, 32767)
                                        .addComponent(modificarUsuario, -1, 37, 32767)))
                        .addGap(22, 22, 22)
                        .addComponent(botonVolver)
                        .addContainerGap())
        );
    }

    private void modificarUsuarioActionPerformed(java.awt.event.ActionEvent evt) {                                                 
       this.modificarUsuario();
    }                                                

    private void botonVolverActionPerformed(java.awt.event.ActionEvent evt) {                                            
        this.volver();
    }                                           

    private void agregarUsuarioActionPerformed(java.awt.event.ActionEvent evt) {                                                                                                     
               
       this.crearArqueologo();
    }                                                                                            

    private void suprimirUsuarioActionPerformed(java.awt.event.ActionEvent evt) {                                                
        this.eliminarUsuario();
    }                      
    private void tablaUsuariosMouseClicked(java.awt.event.MouseEvent evt) {                                           
    }              
    
    /**
     * Loads the user summary list and builds the table model from it. The strings passed after the
     * table are handed to configurarModeloTabla as given.
     */
    public void iniciar(){        
        List<Usuario> todosUsuarios = UsuarioUtil.getResumenTodos();       
        
        this.modeloArqueologos = UtilidadesTabla.configurarModeloTabla(todosUsuarios,
                this.tablaUsuarios, 
                "Usuarios",
                "RolUsuario",
                "Clave",
                "Correo");
        // JTable uses UsuarioRenderer for any column whose class is Usuario.
        this.tablaUsuarios.setDefaultRenderer(Usuario.class, new UsuarioRenderer());      
    }
    
    private void volver() {
        // The administrator check runs first, so a user who passes both checks goes to
        // ASIGNAR_IDENTIFICADOR. A user who passes neither check stays on this screen.
        if(RolUsuarioUtil.usuarioActualEsAdministrador()){
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_IDENTIFICADOR);
        }else if(RolUsuarioUtil.usuarioActualEsIniciador()){
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
        }       
    }  
    
    private void crearArqueologo() {     
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.AGREGAR_USUARIO);        
    }
    
    public void eliminarUsuario(){
        // getSelectedRow returns -1 when no row is selected, and the method then only prints to
        // the console and returns.
        int index = this.tablaUsuarios.getSelectedRow();
        if (index == -1) {
            // no vale la pena decir nada
            System.out.println("nada seleccionado!");
            return;
        }

        // The view row index is used directly as the list index, so it holds only while the
        // table's row order matches the model's element order. For example, selecting the third
        // row reads element 2.
        Usuario u = (Usuario) this.modeloArqueologos.getElements().get(index);

        // borrado logico: se marca el usuario en vez de eliminarlo
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        // The change is made inside a transaction on the EntityManager shared through Arqueo. If
        // commit throws, the exception propagates and the table is not reloaded.
        em.getTransaction().begin();
        // Logical delete: the borrado flag is set and merged, so the database row stays in place.
        u.setBorrado(true);
        em.merge(u);
        em.getTransaction().commit();
        
        
        // The table is rebuilt from a fresh query so it reflects the commit. The new model
        // replaces modeloArqueologos, keeping row indexes aligned with the reloaded list.
        List<Usuario> todosUsuarios = UsuarioUtil.getResumenTodos();
        this.modeloArqueologos = UtilidadesTabla.configurarModeloTabla(todosUsuarios,
                this.tablaUsuarios,
                "Usuarios",
                "RolUsuario",
                "Clave",
                "Correo");        
    }
    
    public void modificarUsuario(){    
        // The finally block restores the default cursor on every exit, including the early return
        // for no selection and any exception from the lookup.
        try{
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            int index = this.tablaUsuarios.getSelectedRow();
            if (index == -1) {
                return;
            }        
            // index = el index de la fila, obtener el identificador de este objeto
            Usuario idUsuario = (Usuario) this.modeloArqueologos.getElements().get(index);
            // The user is fetched again by id instead of using the table element, so the next
            // screen works on the entity returned by getUsuariosPorId.
            Usuario u = UsuarioUtil.getUsuariosPorId(idUsuario.getIdUsuario());
            // The selected user is handed to ModificarUsuarioSeleccionado through a static field,
            // which has to be set before the screen switch below.
            ModificarUsuarioSeleccionado.usuarioAModificar= u;
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MODIFICAR_USUARIO_SELECCIONADO);
        }finally{
            setCursor(Cursor.getDefaultCursor());        
        }       
    }                           
}
