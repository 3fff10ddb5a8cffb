/*
 * Screen where the user picks one archaeologist and one geographer from two tables and assigns
 * them to each record id returned by Arqueo's getIdsRegistrosSeleccionados. iniciar must run
 * before Asignar is pressed: it replaces the placeholder table models with ModeloTablaVector
 * models loaded by role, and asignarRevisores maps the selected rows back to Usuario objects
 * through those models. fijarVolver sets the main-screen state that both a successful assignment
 * and the Volver button switch to. For each id, the record's state and its two evaluators are
 * written in two separate JPQL update transactions on the shared EntityManager. After all ids are
 * written, the archaeologist is notified and a confirmation dialog is shown.
 */
package cl.talvorix.arqueo.pantallas.flujo;

import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.advertencias.DialogoAdvertencia;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.persistencia.Usuario;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.arqueo.util.UsuarioUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.renderers.UsuarioRenderer;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

public class AsignarEvaluadoresPanel extends PantallaGradiente {

    /**
     * Logo image, chosen once in the constructor by accessibility mode and drawn at every paint.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Model behind jTable1 once iniciar has run. Its element list is indexed directly by the
     * selected row.
     */
    private ModeloTablaVector<Usuario> modeloArqueologos;
    /**
     * Model behind jTable2 once iniciar has run, used the same way as modeloArqueologos.
     */
    private ModeloTablaVector<Usuario> modelosGeografos;
    /**
     * Screen state used by volver and by a successful assignment. It stays null until fijarVolver
     * is called.
     */
    private TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL estadoVolver;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton3;
    private JButton jButton4;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JScrollPane jScrollPane1;
    private JScrollPane jScrollPane2;
    private JTable jTable1;
    private JTable jTable2;

    public AsignarEvaluadoresPanel() {
        // Colours handed to PantallaGradiente. paintComponent below fills the whole area itself
        // and does not call the superclass method.
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();
        // The image is picked only here, so a later change of accessibility mode changes the
        // background colour in paintComponent but not the logo.
        if (Ambiente.isAccesibilidadNormal()) {//si usa vision normal
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg", UbicacionRecursos.class);
        } else {//es vision accesible
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg", UbicacionRecursos.class);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        // Both casts refer to the same Graphics object.
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;
        if (Ambiente.isAccesibilidadNormal()) {//si usa vision normal
            gg.setColor(Color.WHITE);
        } else {
            gg.setColor(Ambiente.colorFondo());
        }

        // Fills the full component before the logo is drawn, so the logo ends up on top of the
        // background.
        gg.fillRect(0, 0, getWidth(), getHeight());

        // The point (33, 17) lies inside the 80-pixel top border that initComponents reserves
        // above the content.
        logoArqueo.dibujarEn(g2d, 33, 17);
    }

    public void iniciar() {
        // The role names are passed as literal strings, so they must match the role names that
        // UsuarioUtil looks up.
        List<Usuario> arqueologos = UsuarioUtil.getUsuariosPorRol("Arqueologo");
        List<Usuario> geografos = UsuarioUtil.getUsuariosPorRol("Geografo");
        // The returned model is kept because asignarRevisores turns the selected row into a
        // Usuario through its element list.
        modeloArqueologos = UtilidadesTabla.configurarModeloTabla(arqueologos, jTable1, "Arqueólogo");
        jTable1.setDefaultRenderer(Usuario.class, new UsuarioRenderer());
        modelosGeografos = UtilidadesTabla.configurarModeloTabla(geografos, jTable2, "Geógrafo");
        jTable2.setDefaultRenderer(Usuario.class, new UsuarioRenderer());
    }

    private void initComponents() {

        jPanel1 = new JPanel();
        jButton3 = new JButton();
        jButton4 = new JButton();
        jPanel2 = new JPanel();
        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        jScrollPane2 = new JScrollPane();
        jTable2 = new JTable();
        etiquetaMultilinea1 = new EtiquetaMultilinea();

        // The 80-pixel top inset keeps the laid-out components below the logo area; the sides get
        // 37 pixels and the bottom gets 15.
        setBorder(BorderFactory.createEmptyBorder(80, 37, 15, 37));
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

        jPanel1.setOpaque(false);

        jButton3.setText("Volver");
        jButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        jButton4.setText("Asignar");
        jButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton4ActionPerformed(evt);
            }
        });

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(34, 34, 34)
                        .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)
                        .addGap(89, 89, 89)
                        .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(471, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE)
                                .addComponent(jButton4, GroupLayout.PREFERRED_SIZE, 29, GroupLayout.PREFERRED_SIZE))
                        .addContainerGap(35, Short.MAX_VALUE))
        );

        jPanel2.setOpaque(false);

        // Placeholder three-row model, shown only until iniciar installs the role-based model.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{{"a"}, {"b"}, {"c"}},
                new String[]{"Arqueólogos"}
        ));
        jScrollPane1.setViewportView(jTable1);

        jTable2.setModel(new DefaultTableModel(
                new Object[][]{{"a"}, {"b"}, {"c"}},
                new String[]{"Geógrafos"}
        ));
        jScrollPane2.setViewportView(jTable2);

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 182, GroupLayout.PREFERRED_SIZE)
                        .addGap(48, 48, 48)
                        .addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 176, GroupLayout.PREFERRED_SIZE)
                        .addGap(25, 25, 25))
        );
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                .addComponent(jScrollPane2, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 86, Short.MAX_VALUE))
                        .addContainerGap())
        );

        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        etiquetaMultilinea1.setText("Seleccione un arqueólogo y geógrafo para realizar la evaluación.");

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, 431, Short.MAX_VALUE)
                        .addGap(399, 399, 399))
                .addGroup(layout.createSequentialGroup()
                        .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 407, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(423, Short.MAX_VALUE))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(28, 28, 28)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                        .addGap(32, 32, 32)
                        .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(77, Short.MAX_VALUE))
        );
    }

    private void jButton4ActionPerformed(ActionEvent evt) {
        asignarRevisores();
    }

    private void jButton3ActionPerformed(ActionEvent evt) {
        volver();
    }

    private void asignarRevisores() {
        // An assignment needs a row selected in both tables. If either selection is -1, the else
        // branch explains which one is missing.
        if (jTable1.getSelectedRow() != -1 && jTable2.getSelectedRow() != -1) {
            int rowArqueologo = jTable1.getSelectedRow();
            int rowGeografo = jTable2.getSelectedRow();
            // getSelectedRow returns a view index, so using it directly in the element list
            // matches the right Usuario only while the table is not sorted or filtered.
            Usuario arqueologo = (Usuario) modeloArqueologos.getElements().get(rowArqueologo);
            Usuario geografo = (Usuario) modelosGeografos.getElements().get(rowGeografo);
            // Each id is written and committed on its own. If a later id fails, the earlier ids
            // keep their committed changes.
            for (Integer id :  Arqueo.getInstancia().getIdsRegistrosSeleccionados()){
                asignarEvaluadoresAEntidad(id, arqueologo, geografo);
            }
            // Only one notification is sent, for the archaeologist alone, however many ids were
            // processed.
            Notificaciones notificaciones = new Notificaciones();
            notificaciones.notificarAsignacionArqueologo(arqueologo);
            // The screen is switched before the confirmation dialog is opened.
            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estadoVolver);
            String mensaje = "Evaluadores asignados exitosamente";
            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", mensaje);
            cd.setLocationRelativeTo(null);//para q lo sitúe al centro
            cd.setVisible(true);
        } else {
            String mensajeArqueologo = "Debe seleccionar un arqueólogo";
            String mensajeGeografo = "Debe seleccionar un geógrafo";
            String mensajeError = "Debe seleccionar personal";
            String mensajeAMostrar = "";
            // Example: with archaeologist row 0 selected and no geographer, the else-if branch
            // shows the geographer message. The final else is reached only when the geographer is
            // selected and the archaeologist is not.
            if (jTable1.getSelectedRow() == -1 && jTable2.getSelectedRow() == -1) {
                mensajeAMostrar = mensajeError;
            } else if (jTable1.getSelectedRow() != -1) {
                mensajeAMostrar = mensajeGeografo;
            } else {
                mensajeAMostrar = mensajeArqueologo;
            }
            // The warning dialog is created with a null owner.
            DialogoAdvertencia da = new DialogoAdvertencia(null, true, mensajeAMostrar);
            da.setPreferredSize(new Dimension(200, 50));
            da.setVisible(true);
        }
    }

    /**
     * Moves one record to the EsperandoArqueologo state and stores the two evaluators on it. The
     * id is added to the in-memory getEntidadesConEvaluadoresAsignados collection before either
     * database write, so it stays there even if an update fails.
     */
    private void asignarEvaluadoresAEntidad(Integer id, Usuario arqueologo, Usuario geografo) {
        EntityManager em = Arqueo.getInstancia().getEntityManager();
        EstadoDefaults.ESTADO_FLUJO esperandoArqueologo = EstadoDefaults.ESTADO_FLUJO.EsperandoArqueologo;
        // Looks up the state by its description text, so that text must match a stored Estado.
        Estado estado = EstadoUtil.getEstado(esperandoArqueologo.getDescripcion());
        // Auto-unboxing throws NullPointerException if the list contains a null id.
        int idRegistro = id;
        Arqueo.getInstancia().getEntidadesConEvaluadoresAsignados().add(idRegistro);
        // First transaction: changes only the state column of the record.
        em.getTransaction().begin();
        // A bulk JPQL update goes straight to the database and bypasses the persistence context.
        // EntidadArqueologica instances already loaded in this EntityManager keep their old values
        // until they are refreshed.
        String queryString = "update EntidadArqueologica e set e.estadoId=:idEstado where e. idEntidadArqueologica=:idEntidad";
        Query query = em.createQuery(queryString);
        query.setParameter("idEstado", estado);
        query.setParameter("idEntidad", idRegistro);
        query.executeUpdate();
        em.getTransaction().commit();

        estado = EstadoUtil.getEstado(esperandoArqueologo.getDescripcion());
        // Second transaction: writes the archaeologist and geographer. It commits separately, so a
        // failure here leaves the state change from the first transaction in place.
        em.getTransaction().begin();
        queryString = "update EntidadArqueologica e set e.arqueologo=:arqueologo, e.geografo=:geografo where e.idEntidadArqueologica=:idEntidad";
        query = em.createQuery(queryString);
        query.setParameter("idEntidad", idRegistro);
        query.setParameter("arqueologo", arqueologo);
        query.setParameter("geografo", geografo);
        query.executeUpdate();
        em.getTransaction().commit();
    }

    /**
     * Leaves the screen without writing anything, going to the state set by fijarVolver.
     */
    private void volver() {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(estadoVolver);
    }

    public JButton getjButton4() {
        return jButton4;
    }

    public void setjButton4(JButton jButton4) {
        this.jButton4 = jButton4;
    }

    /**
     * Must be called before either button is used, so that cambiarA receives a target state.
     */
    public void fijarVolver(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL estadoVolver) {
        this.estadoVolver = estadoVolver;
    }
}
