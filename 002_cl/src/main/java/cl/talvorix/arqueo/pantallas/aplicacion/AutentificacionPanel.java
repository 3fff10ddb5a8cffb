/*
 * Login panel shown inside a JDialog. On construction it reads all users and states through JPA
 * named queries and prints them to the console. When either table is empty, it seeds default rows
 * inside that table's own transaction. Aceptar, which is also the dialog's default button, looks
 * up the typed username and compares the stored key with the typed password. On a match it sets
 * the user's current role, stores the user on the Arqueo singleton, hides the dialog and starts
 * the start-menu panel taken from the parent PantallaPrincipal. Any mismatch shows a red HTML
 * message, and Salir ends the JVM.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.RolUsuarioUtil;
import cl.talvorix.custom.pantallasIniciales.PantallaMenuInicio;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Event;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.NoResultException;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

@SuppressWarnings("serial")
public class AutentificacionPanel extends javax.swing.JPanel {
    /**
     * Parent dialog: it gets its title and default button here, and validarUsuario hides it after
     * a successful login.
     */
    private JDialog		dialogo;
    /**
     * Read only after a successful login, to fetch the panel registered for MENU_INICIO.
     */
    private final PantallaPrincipal panelPrincipal;

    /**
     * @param dialogo - Un dialogo padre para este panel.
     */
    public AutentificacionPanel(JDialog dialogo, PantallaPrincipal panelPadre) {
        // Must come first: jButton1 and the other components it creates are used later in this
        // constructor.
        initComponents();

        this.panelPrincipal = panelPadre;
        this.dialogo = dialogo;
        dialogo.setTitle("Bienvenido");
        
        // The shared EntityManager from the Arqueo singleton; every query, persist and transaction
        // in this class goes through it.
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Usuario.findAll";
        String namedQuery2 = "Estado.findAll";
        List<Usuario> usuarios = em.createNamedQuery(namedQuery).getResultList();
        List<Estado> estados = em.createNamedQuery(namedQuery2).getResultList();
        System.out.println("numero de usuarios que encuentra: " + usuarios.size());
        System.out.println("Usuarios");
        for(Usuario usuario : usuarios){
            System.out.println("el nombre usuario es "+usuario.getUsernameUsuario() + " , el rol es "+usuario.getRolUsuario()+
                    " y el correo "+usuario.getCorreoUsuario()+" el estado es "+usuario.getBorrado());
        }
        System.out.println("numero de estados que encuentra: " + estados.size());
        System.out.println("Estados");
        for(Estado estado : estados){
            System.out.println("el id del estado es  "+estado.getIdEstado()+" y su estado "+estado.getDescripcion());
        }
        // Seeding happens only when the table is completely empty, so once any user exists, later
        // starts add none of the defaults and create no duplicates.
        if (usuarios.isEmpty()){
           crearUsuariosPorDefecto();;
        }
             
        if (estados.isEmpty()){
            crearEstadosPorDefecto();            
        }
        // Makes Enter in either field trigger jButton1, and through it validarUsuario.
        dialogo.getRootPane().setDefaultButton(jButton1);
        
        // Replaces the white background set in initComponents with the configured colour when the
        // accessibility mode is not the normal one.
        if(Ambiente.isAccesibilidadNormal()) this.setBackground(Color.WHITE);
        else this.setBackground(Ambiente.colorFondo());
    }
    
    /**
     * Wraps all inserts in one transaction: begin before the loop, commit after it. If a persist
     * throws, the exception leaves the method before commit.
     */
    private void crearEstadosPorDefecto(){
        Arqueo.getInstancia().getEntityManager().getTransaction().begin();
        // Creates one Estado for each ESTADO_FLUJO constant, in declaration order, using the
        // constant's description; for example, three constants give three rows.
        for(EstadoDefaults.ESTADO_FLUJO e : EstadoDefaults.ESTADO_FLUJO.values()){
            crearEstado(e.getDescripcion());
        }
        Arqueo.getInstancia().getEntityManager().getTransaction().commit();
    }
    
    /**
     * Persists the seven default users in one transaction, which is committed at the end.
     */
    private void crearUsuariosPorDefecto(){
        Arqueo.getInstancia().getEntityManager().getTransaction().begin();
        crearUsuario("cmn","Geografo", "Geografo", "geografo", "geografo@mailinator.com");
        crearUsuario("mr","Marta Rojas", "Arqueologo", "mrojas", "mrojas@arqueo.example");
        crearUsuario("ps","Paula Soto", "Arqueologo", "psoto", "psoto@arqueo.example");
        crearUsuario("lm","Laura Mena", "Arqueologo", "lmena", "lmena@arqueo.example");        
        crearUsuario("ei","Elena Ibarra", "Supervisor", "eibarra", "eibarra@arqueo.example");        
        // Here the role field holds several roles separated by ';'. At login, only the role
        // returned by RolUsuarioUtil.getPrimerRolUsuario becomes the current role.
        crearUsuario("ai","Administrador iniciador", "Administrador ; Iniciador", "adminini", "adminini@mailinator.com");
        crearUsuario("super","Todo", "Administrador ; Iniciador; Geografo; Arqueologo; Supervisor", "super", "super@mailinator.com");
        Arqueo.getInstancia().getEntityManager().getTransaction().commit();            
    }
    
    /**
     * Argument order is key first, then full name, role, username and mail, which differs from the
     * order of the setters below.
     */
    private void crearUsuario(String clave,String nombreCompleto,  String rol, String username, String correo){
        Usuario usuario = new Usuario();
        usuario.setClaveUsuario(clave);
        usuario.setNombrecompletoUsuario(nombreCompleto);
        usuario.setRolUsuario(rol);
        usuario.setUsernameUsuario(username);
        usuario.setCorreoUsuario(correo);
        // Only queues the entity. It reaches the database when the caller's enclosing transaction
        // commits.
        Arqueo.getInstancia().getEntityManager().persist(usuario);            
    }
    
    private void crearEstado(String descripcion){
        Estado estado = new Estado();
        estado.setDescripcion(descripcion);
        Arqueo.getInstancia().getEntityManager().persist(estado);            
    }


    @Override
    public void layout() {
        super.layout();  
    }

    @Override
    public void setLayout(LayoutManager mgr) {
        super.setLayout(mgr);  
    }

    /**
     * Builds two stacks: jPanel4 holds the username row, the key row and the error row, and
     * jPanel3 holds the two buttons. The outer GroupLayout places jPanel4 above jPanel3.
     */
    private void initComponents() {

        jPanel3 = new JPanel();
        jButton1 = new JButton();
        jButton2 = new JButton();
        jPanel4 = new JPanel();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jTextField1 = new JTextField();
        jPanel2 = new JPanel();
        jPasswordField1 = new JPasswordField();
        jLabel2 = new JLabel();
        jPanel5 = new JPanel();
        errorLabel = new JLabel();

        setBackground(new Color(255, 255, 255));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        jPanel3.setOpaque(false);

        jButton1.setText("Aceptar");
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jButton2.setText("Salir");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(jPanel3);

        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGap(74, 74, 74)
                .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                .addGap(42, 42, 42)
                .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 115, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(109, Short.MAX_VALUE))
        );
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jButton1, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jButton2, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Its 75-pixel left and right empty borders indent the three rows from the panel edges.
        jPanel4.setBorder(BorderFactory.createEmptyBorder(1, 75, 1, 75));
        jPanel4.setOpaque(false);
        // PAGE_AXIS stacks the rows top to bottom in add order: jPanel1, then jPanel2, then
        // jPanel5.
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.PAGE_AXIS));

        jPanel1.setOpaque(false);
        jLabel1.setText("Usuario");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);

        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, 0)
                .addComponent(jTextField1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(71, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
            .addComponent(jTextField1)
        );

        jPanel4.add(jPanel1);

        jPanel2.setOpaque(false);
        jLabel2.setText("Clave");

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);

        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(jLabel2, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                .addGap(1, 1, 1)
                .addComponent(jPasswordField1, GroupLayout.PREFERRED_SIZE, 144, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(71, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPasswordField1)
            .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, 27, Short.MAX_VALUE)
        );

        jPanel4.add(jPanel2);

        jPanel5.setOpaque(false);
        // Red text for failed logins; the label stays empty until validarUsuario sets a message.
        errorLabel.setForeground(new Color(255, 0, 0));

        GroupLayout jPanel5Layout = new GroupLayout(jPanel5);

        jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addComponent(errorLabel, GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)
                .addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
            jPanel5Layout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanel5Layout.createSequentialGroup()
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(errorLabel, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE))
        );

        jPanel4.add(jPanel5);

        GroupLayout layout = new GroupLayout(this);

        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addComponent(jPanel3, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(jPanel4, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
        );
        // Vertical stack: a 57 px gap, the 91 px field block, a 27 px gap and the 35 px button
        // row, so 210 px before the trailing gap of at least 80.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(57, 57, 57)
                .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE)
                .addGap(27, 27, 27)
                .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(80, Short.MAX_VALUE))
        );
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        validarUsuario();
    }

    /**
     * Salir ends the whole JVM through end(); the dialog is not disposed first.
     */
    private void jButton2ActionPerformed(ActionEvent evt) {
        end();
    }
    
    public JTextField getTextField1() {
        return jTextField1;
    }

    /**
     * Only swaps the reference that validarUsuario reads. The component already in the layout
     * stays on screen.
     */
    public void setTextField1(JTextField jTextField1) {
        this.jTextField1 = jTextField1;
    }
    
    public JPasswordField getPasswordField() {
        return jPasswordField1;
    }

    /**
     * Overload with the same name that replaces the password field reference instead of the
     * username field.
     */
    public void setTextField1(JPasswordField jPasswordField1) {
        this.jPasswordField1 = jPasswordField1;
    }


    @Override
    public boolean action(Event evt, Object what) {
        return super.action(evt, what);
    }
    
    private void end() {
        System.exit(0);
    }

    /**
     * Validates the typed credentials against the database. Only an exact match on both username
     * and key proceeds to the start menu; every other outcome writes the error message into
     * errorLabel.
     */
    private void validarUsuario() {
        String nombreUsuario = jTextField1.getText();
        // getPassword returns a char array, so it is turned into a String for the equals
        // comparison below.
        String password = new String(jPasswordField1.getPassword());
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        String namedQuery = "Usuario.findByUsername";
        String q2 = "Usuario.findAll";
        // Diagnostic pass only: it prints every stored username and whether it equals the input,
        // and does not affect the result.
        List<Usuario> usuarios2 = em.createNamedQuery(q2).getResultList();
        for(Usuario u : usuarios2) {
            System.out.println(">> username " + u.getUsernameUsuario());
            System.out.println(">>" + u.getUsernameUsuario().equals(nombreUsuario));
        }
        try{
            List<Usuario> usuarios = em.createNamedQuery(namedQuery)
            .setParameter("username", nombreUsuario)
            .getResultList();
            // No match: shows the error and returns without touching the Arqueo user or the
            // dialog.
            if (usuarios.size() < 1 ){
                System.out.println("no se encuentra usuario con username...#" + nombreUsuario+"#");
                System.out.println("numero de usuarios"+usuarios.size());
                String mensajeError = "<html><body><p>La informaci&#243;n de nombre usuario</p><p> o contrase\u00f1a no es correcta.</p></body></html>";
                errorLabel.setText(mensajeError);
                return;
            }else { 
                // Several matches are only logged; the first element of the list is used below.
                if (usuarios.size()>1){
                    System.out.println("WARN: hay mas de 1 usuario con nombre usuario "+nombreUsuario);
                }                
            }
            Usuario u = usuarios.get(0);
            // Rechecks the username with a case-sensitive equals and compares the key exactly; for
            // example, a stored "abc" accepts "abc" but rejects "ABC".
            if(u.getUsernameUsuario().equals(nombreUsuario) && u.getClaveUsuario().equals(password)) {
                System.out.println(">> usuario " + nombreUsuario + " validado exitosamente");
                // The current role is set before the user is stored on the singleton, so code that
                // reads that user already sees rolActual. The dialog is hidden before the menu
                // starts.
                iniciarRorActual(u);
                Arqueo.getInstancia().setUsuario(u);
                dialogo.setVisible(false);
                // The panel registered for MENU_INICIO must be a PantallaMenuInicio, otherwise
                // this cast throws ClassCastException.
                PantallaMenuInicio menuInicio =  (PantallaMenuInicio) panelPrincipal.getPanelParaEstado(  TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
                menuInicio.iniciar();
            } else {
                String mensajeError = "<html><body><p>La informaci&#243;n de nombre usuario</p><p> o contrase&#241;a no es correcta.</p></body></html>";
                errorLabel.setText(mensajeError);
            }
        }catch(NoResultException e){
            String mensajeError = "<html><body><p>La informaci&#243;n de nombre usuario</p><p> o contrase&#241;a no es correcta.</p></body></html>";
            errorLabel.setText(mensajeError);
        }        
    }
    

    /**
     * Sets rolActual to the name of the first role RolUsuarioUtil finds, or to null when none is
     * found. This changes only the in-memory entity; nothing is committed here.
     */
    private void iniciarRorActual(Usuario u) {
        RolUsuarioUtil.ROL primerRol = RolUsuarioUtil.getPrimerRolUsuario(u);
        if (primerRol == null){
            System.out.println("primer rol es null: " + u.getRolUsuario());
            u.setRolActual(null);
        } else {
            System.out.println("el rol actual del usuario es: "+primerRol.toString());
            u.setRolActual(primerRol.toString());
        }
        
        
    }
    
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JPasswordField jPasswordField1;
    private JTextField jTextField1;
    private JLabel errorLabel;
}
