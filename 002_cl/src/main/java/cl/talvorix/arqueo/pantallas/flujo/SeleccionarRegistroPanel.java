/*
 * Screen that lists archaeological records awaiting office action and lets the user act on the
 * selected row: assign evaluators, notify a rejection by mail, assign a correlative, publish, or
 * open the record. iniciar fills the table from four state queries and disables the five action
 * buttons. Each button handler reads the entity id from the last element of the selected row,
 * updates the record through EntidadArqueologicaUtil, and moves to a new screen state through
 * Arqueo's transition object. Selections passed to other screens are stored on the Arqueo
 * singleton before the screen change, so the next screen can read them.
 */
package cl.talvorix.arqueo.pantallas.flujo;

import cl.talvorix.arqueo.acciones.enviarMail.EnviarMail;
import cl.talvorix.arqueo.acciones.enviarMail.MyAuthenticator;
import cl.talvorix.arqueo.comun.UtilidadesTabla;
import cl.talvorix.arqueo.comun.modeloTablaVector.ModeloTablaVector;
import cl.talvorix.arqueo.configuracion.Ambiente;
import cl.talvorix.arqueo.geoportal.EnviarRegistro;
import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.pantallas.asignarID.DialogoAsignacionDeID;
import cl.talvorix.arqueo.pantallas.flujo.seleccion.ListenerSeleccionIniciador;
import cl.talvorix.arqueo.pantallas.flujo.seleccion.SeleccionRegistros;
import cl.talvorix.arqueo.pantallas.util.PantallaGradiente;
import cl.talvorix.arqueo.persistencia.Comentario;
import cl.talvorix.arqueo.persistencia.EntidadArqueologica;
import cl.talvorix.arqueo.persistencia.Estado;
import cl.talvorix.arqueo.util.ComentarioUtil;
import cl.talvorix.arqueo.util.EntidadArqueologicaUtil;
import cl.talvorix.arqueo.util.EstadoUtil;
import cl.talvorix.arqueo.util.NombreUtil;
import cl.talvorix.comun.UtilidadesDibujo;
import cl.talvorix.controles.etiquetaMultilinea.EtiquetaMultilinea;
import cl.talvorix.controles.mensajes.DialogoCerrar;
import cl.talvorix.custom.renderers.ResumenEntidadRenderer;
import cl.talvorix.custom.util.ResumenEntidadesUtil;
import cl.talvorix.custom.util.mantenedor.EstadoDefaults;
import cl.talvorix.recursos.UbicacionRecursos;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

/**
 * Panel drawn over PantallaGradiente with its own paintComponent; the table rows come from
 * iniciar, not the constructor, so iniciar must run before any action button is usable.
 */
public class SeleccionarRegistroPanel extends PantallaGradiente {

    /**
     * Logo image chosen once in the constructor by accessibility mode and painted on every
     * repaint.
     */
    private UtilidadesDibujo logoArqueo;
    /**
     * Model returned by UtilidadesTabla.configurarModeloTabla in iniciar; asignarEvaluadores and
     * verRegistro read rows from it, so it is null until iniciar has run.
     */
    private ModeloTablaVector modeloEntidades;
    private JButton asignarEvaluadoresBoton;
    private JButton botonAsignarId;
    private JButton botonPublicar;
    private EtiquetaMultilinea etiquetaMultilinea1;
    private JButton jButton3;
    private JButton jButton5;
    private JScrollPane jScrollPane1;
    /**
     * Record table; its column-0 cell for each row is read as a List<String> whose last element is
     * the entity id.
     */
    private JTable jTable1;
    private JButton notificarRechazoBoton;
    private JButton verRegistroBoton;

    /**
     * Super receives the two gradient colours; components are built before the logo and listener
     * because both refer to the panel and table already set up.
     */
    public SeleccionarRegistroPanel() {
        super(new Color(225, 255, 255), new Color(255, 255, 255));
        initComponents();

        // Normal accessibility uses the standard logo; any other mode uses the accessible one,
        // matching the background choice in paintComponent.
        if (Ambiente.isAccesibilidadNormal()) {
            logoArqueo = new UtilidadesDibujo("logoSitus.jpg",
                    UbicacionRecursos.class);
        } else {
            logoArqueo = new UtilidadesDibujo("logoAccesible.jpg",
                    UbicacionRecursos.class);
        }

        // The listener object is built with the table and this panel and is not kept in a field.
        new ListenerSeleccionIniciador(jTable1, this);
    }

    /**
     * Creates the widgets, wires each button to its handler method and lays them out with
     * GroupLayout.
     */
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        jTable1 = new JTable();
        etiquetaMultilinea1 = new EtiquetaMultilinea();
        verRegistroBoton = new JButton();
        notificarRechazoBoton = new JButton();
        jButton3 = new JButton();
        asignarEvaluadoresBoton = new JButton();
        jButton5 = new JButton();
        botonAsignarId = new JButton();
        botonPublicar = new JButton();

        setBackground(new Color(255, 255, 255));
        // The 80-pixel top inset leaves a band above the laid-out components, where paintComponent
        // draws the logo at y = 17.
        setBorder(BorderFactory.createEmptyBorder(80, 37, 15, 37));


        // Sample three-row model with two String columns; iniciar later passes the table to
        // UtilidadesTabla.configurarModeloTabla with the real rows and eight headings.
        jTable1.setModel(new DefaultTableModel(new Object[][]{
                    {"Registro 1", "1"},
                    {"Registro 2", "2"},
                    {"Registro 3", "3"}
                },
                new String[]{
                    "Registro", "Id"
                }) {

            // One entry per column, so getColumnClass only accepts index 0 or 1.
            Class[] types = new Class[]{
                String.class, String.class
            };

            @Override
            public Class getColumnClass(int columnIndex) {
                return types[columnIndex];
            }
        });
        // Clicking the table does not request keyboard focus for it.
        jTable1.setRequestFocusEnabled(false);
        jScrollPane1.setViewportView(jTable1);

        // Instruction text above the buttons, shown in bold 13-point font.
        etiquetaMultilinea1.setAlignConstant(1);
        etiquetaMultilinea1.setFont(new Font("DejaVu Sans", 1, 13)); // NOI18N
        etiquetaMultilinea1.setText("A continuación se muestra los últimos registros ingresados. Seleccione alguno de ellos que se encuentren en estado \"Sin evaluadores asignados\" y luego haga click en \"Asignar Evaluadores\" para iniciar el proceso de evaluación.");

        verRegistroBoton.setText("Ver Registro");
        verRegistroBoton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                verRegistroBotonActionPerformed(evt);
            }
        });

        notificarRechazoBoton.setText("Notificar Rechazo");
        notificarRechazoBoton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                notificarRechazoBotonActionPerformed(evt);
            }
        });

        jButton3.setText("Ir a Inicio");
        jButton3.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });

        asignarEvaluadoresBoton.setText("Asignar Evaluadores");
        asignarEvaluadoresBoton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                asignarEvaluadoresBotonActionPerformed(evt);
            }
        });

        jButton5.setText("Ver Registros Rechazados");
        jButton5.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton5ActionPerformed(evt);
            }
        });

        botonAsignarId.setText("Asignar Correlativo");
        botonAsignarId.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                botonAsignarIdActionPerformed(evt);
            }
        });

        botonPublicar.setText("Publicar");
        botonPublicar.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                botonPublicarActionPerformed(evt);
            }
        });

        // Horizontal layout has three rows: the two navigation buttons indented by 182 pixels, the
        // five action buttons, and the text and table, which stretch from a preferred width of 819
        // up to Short.MAX_VALUE.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(182, 182, 182)
                .addComponent(jButton3, GroupLayout.PREFERRED_SIZE, 171, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jButton5, GroupLayout.PREFERRED_SIZE, 188, GroupLayout.PREFERRED_SIZE))
            .addGroup(layout.createSequentialGroup()
                .addComponent(asignarEvaluadoresBoton, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(notificarRechazoBoton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonAsignarId)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(botonPublicar, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(verRegistroBoton, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(etiquetaMultilinea1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 819, Short.MAX_VALUE))
                .addContainerGap())
        );

        // Vertical order is text (fixed 57 pixels), action buttons on a shared baseline, table
        // (preferred 276, growing with the panel), an 18-pixel gap, then the navigation buttons.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(etiquetaMultilinea1, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(asignarEvaluadoresBoton)
                    .addComponent(notificarRechazoBoton)
                    .addComponent(botonAsignarId)
                    .addComponent(botonPublicar)
                    .addComponent(verRegistroBoton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 276, Short.MAX_VALUE)
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jButton3)
                    .addComponent(jButton5))
           )
        );
    }

/**
 * Each action handler ignores the event and delegates to a private method, so the work can also be
 * triggered without a button.
 */
private void notificarRechazoBotonActionPerformed(ActionEvent evt) {

    notificar();

}

private void asignarEvaluadoresBotonActionPerformed(ActionEvent evt) {

    asignarEvaluadores();
}

/**
 * "Ir a Inicio" returns to the main menu state.
 */
private void jButton3ActionPerformed(ActionEvent evt) {
    Arqueo.getInstancia().getTransicionesPrincipal().
            cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.MENU_INICIO);
}

private void verRegistroBotonActionPerformed(ActionEvent evt) {

    verRegistro();

}

/**
 * "Ver Registros Rechazados" opens the rejected-records list.
 */
private void jButton5ActionPerformed(ActionEvent evt) {
    verRechazados();
}

private void botonAsignarIdActionPerformed(ActionEvent evt) {
    asignarId();
}

private void botonPublicarActionPerformed(ActionEvent evt) {
    publicar();
}

    /**
     * Resets the screen: disables every action button, then rebuilds the rows. Rows are appended
     * in query order, so the table shows unstated entities first, then RegistroAprobado,
     * RegistroRechazado and IdentificadorAsignado ones.
     */
    public void iniciar() {
        // All five action buttons start disabled; nothing in this method enables them again.
        asignarEvaluadoresBoton.setEnabled(false);
        notificarRechazoBoton.setEnabled(false);
        verRegistroBoton.setEnabled(false);
        botonAsignarId.setEnabled(false);
        botonPublicar.setEnabled(false);


        //Entidades Recien Ingresadas
        List<Object> entidadesEvaluadoresNull = EntidadArqueologicaUtil.getEntidadesSinEstado();
        // Shared accumulator: each crearResumenEntidades call below appends the summary rows of
        // one query to it.
        List<List<String>> listaTotal = new ArrayList<List<String>>();

        ResumenEntidadesUtil.crearResumenEntidades(entidadesEvaluadoresNull, listaTotal);

        //Entidades con registro aprobado
        EstadoDefaults.ESTADO_FLUJO aprobadoGeografo = EstadoDefaults.ESTADO_FLUJO.RegistroAprobado;
        // Each state query is made with the state's description string from EstadoDefaults, so
        // these lookups depend on the stored descriptions matching those values.
        List<Object> entidadesAprobadasGeografo = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(aprobadoGeografo.getDescripcion());

        ResumenEntidadesUtil.crearResumenEntidades(entidadesAprobadasGeografo, listaTotal);

        //Entidades Rechazadas por el Arqueologo
        EstadoDefaults.ESTADO_FLUJO rechazadoArqueologo = EstadoDefaults.ESTADO_FLUJO.RegistroRechazado;
        List<Object> entidadesRechazadasArqueologo = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(rechazadoArqueologo.getDescripcion());

        ResumenEntidadesUtil.crearResumenEntidades(entidadesRechazadasArqueologo, listaTotal);

        // Entidades con identificadores asignado

        EstadoDefaults.ESTADO_FLUJO conIdentificador = EstadoDefaults.ESTADO_FLUJO.IdentificadorAsignado;
        List<Object> entidadesConIdentificador = EntidadArqueologicaUtil.getResumenEntidadesPorEstado(conIdentificador.getDescripcion());

        ResumenEntidadesUtil.crearResumenEntidades(entidadesConIdentificador, listaTotal);

        // Eight column headings are given; the row lists built above are passed to the helper
        // together with the table.
        modeloEntidades = UtilidadesTabla.configurarModeloTabla(listaTotal, jTable1, "Nombre entidad", "Estado", "Comentario Rechazo", "Fecha Importación", "Correo", "Numero Ingreso", "Región", "Lugar en archivo");
        // Cells of type ArrayList, such as the column-0 lists holding the entity id, are drawn by
        // ResumenEntidadRenderer.
        jTable1.setDefaultRenderer(ArrayList.class, new ResumenEntidadRenderer());


    }

    /**
     * Paints the full panel in a solid colour, white in normal accessibility mode and
     * Ambiente.colorFondo otherwise, then draws the logo on top.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;
        Graphics2D gg = (Graphics2D) g;

        if(Ambiente.isAccesibilidadNormal()==true)
            gg.setColor(Color.WHITE);
        else
            gg.setColor(Ambiente.colorFondo());            
        gg.fillRect(0, 0, this.getWidth(), this.getHeight());
        // Logo offset of (33, 17) sits inside the 80-pixel top inset set in initComponents.
        int posicionHorizontal = 33;
        int posicionVertical = 17;

        logoArqueo.dibujarEn(g2d, posicionHorizontal, posicionVertical);
    }

    /**
     * Collects the ids of every selected row and hands them to the evaluator-assignment screen;
     * with no selection it does nothing.
     */
    private void asignarEvaluadores() {

        List<Integer> posicionSeleccionada = SeleccionRegistros.getFilasSeleccionadas(jTable1);

        if (posicionSeleccionada.isEmpty()){
            return;
        }
        long fechaEnviado = System.currentTimeMillis();

        List<Integer> seleccionadas = new ArrayList<Integer>();
        // Row positions index modeloEntidades directly, so they must be model positions. Example:
        // selected positions [0, 2] whose rows end in "15" and "42" give ids [15, 42]; a
        // non-numeric last element makes parseInt throw.
        for (Integer posicion : posicionSeleccionada) {
            List<String> fila = (List<String>) modeloEntidades.getElements().get(posicion);

            //obtiene el ultimo elemento de la fila, en este caso el id de la entidad
            String sId = fila.get(fila.size() - 1);
            seleccionadas.add(Integer.parseInt(sId));
        }
        // The id list is stored before the state change, so the ASIGNAR_EVALUADORES screen can
        // read it when shown.
        Arqueo.getInstancia().setIdsRegistrosSeleccionados(seleccionadas);
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ASIGNAR_EVALUADORES);
    }

    /**
     * Resolves the given row positions to entities through ResumenEntidadesUtil, using this table
     * and its current model.
     */
    public List<EntidadArqueologica> getEntidad(List<Integer> seleccionados) {
        return ResumenEntidadesUtil.getEntidadSeleccionada(jTable1, this.modeloEntidades, seleccionados);

    }

    /**
     * Moves to the rejected-records list state.
     */
    private void verRechazados() {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.LISTA_RECHAZADOS);
    }

    /**
     * Builds and sends the rejection mail, then moves the selected record to Notificado. The finally
     * block restores the default cursor on every exit, including the early return when no row is
     * selected and any exception.
     */
    private void notificar() {
        try {
            // Only the lead selected row is used; with multi-row selection the others are ignored.
            int selec = jTable1.getSelectedRow();
            if (selec == -1) {
                return;
            }

            // Column 0 of the model holds the row's list; a list ending in "37" gives entity id
            // 37.
            List<String> s = (List<String>) jTable1.getModel().getValueAt(selec, 0);

            //obtiene el ulitmo elemento del arreglo que representa la columna
            //de la tabla, el cual contiene el id de la entidad
            //seleccionada
            Integer idEntidad = Integer.parseInt(s.get(s.size() - 1));

            // The RegistroRechazado state id is needed only to find the rejection comment; estado
            // is then reused for the Notificado state that is actually written.
            EstadoDefaults.ESTADO_FLUJO rechazadoGeografo = EstadoDefaults.ESTADO_FLUJO.RegistroRechazado;
            Estado estado = EstadoUtil.getEstado(rechazadoGeografo.getDescripcion());

            // The most recent RegistroRechazado comment is read before the state change. If the
            // lookup returns null, getTexto throws here and the record's state is left untouched.
            Comentario c = ComentarioUtil.getComentarioMasReciente(idEntidad, estado.getIdEstado());
            System.out.println("el comentario es : " + c.getTexto());

            EstadoDefaults.ESTADO_FLUJO notificado = EstadoDefaults.ESTADO_FLUJO.Notificado;
            estado = EstadoUtil.getEstado(notificado.getDescripcion());

            // Recipient, entry code, entry date and project name are all fetched by entity id and
            // placed into the mail body below.
            String correo = EntidadArqueologicaUtil.getEmailDeEntidadArqueologica(idEntidad);
            System.out.println("el correo es : " + correo);
            String codigo = EntidadArqueologicaUtil.getCodigoDeIngresoDeEntidadArqueologica(idEntidad);

            System.out.println("el codigo es : " + codigo);

            Date fechaingreso = EntidadArqueologicaUtil.getFechaIngreso(idEntidad);
            System.out.println("la fecha de ingreso es : " + fechaingreso);

            String nombre = NombreUtil.getNombres(idEntidad);
            System.out.println("el nombre es : " + nombre);

            //hay que enviar un mail al usuario notificándole el rechazo                    
            String titulo = "Notificación Rechazo Registros Situs";
            // The body is HTML markup, with entities such as &oacute; and <br> line breaks; the
            // subject is plain text. The greeting concatenates an empty string, so no
            // recipient name follows "Estimado(a)".
            String body = "Estimado(a) "+"" + ",<br><br>" +
                    "Junto con saludarle muy cordialmente informamos a usted que el proyecto," +
                    nombre + "<br><br>" +
                    "ingresado al OCP con el Nº " + codigo + " con fecha " + fechaingreso + 
                    ", ha sido rechazado, por los motivos que se detallan a continuaci&oacute;n:,  " +
                    "<br><br>" +                                        
                    c.getTexto() + "<br><br>" +
                    "Sin otro particular, se despide cordialmente de usted,  " +                    
                    "<br><br>" +
                    "Oficina Central de Patrimonio" ;


            // Ambiente.isProduccion picks which account and SMTP host are used; in both branches
            // the authenticator is built first and passed to EnviarMail with the matching sender
            // address.
            MyAuthenticator auth = null;
            EnviarMail enviarMail = null;
            if (Ambiente.isProduccion()) {
                auth = new MyAuthenticator("produccion@correo.example", "PASSWORD_PRODUCCION");
                enviarMail = new EnviarMail(auth, "mta.gtdinternet.com", "produccion@correo.example");

            } else {
                auth = new MyAuthenticator("pruebas@correo.example", "PASSWORD_PRUEBAS");
                enviarMail = new EnviarMail(auth, "smtp.gmail.com", "pruebas@correo.example");
            }
                // The record moves to Notificado, and the list is rebuilt, only once the mail has
                // gone; a failed send leaves it in the list to be notified again.
                if (!enviarMail.sendMail(titulo, body, correo)) {
                    new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "No se pudo enviar el correo de rechazo", DialogoCerrar.Type.ERROR).setVisible(true);
                    return;
                }
                // After the state update the screen is switched to SELECCIONAR_REGISTRO and a
                // modal confirmation dialog is shown.
                EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);
                Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);
                String mensaje = "   Notificación realizada exitosamente";

                DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", mensaje);
                cd.setLocationRelativeTo(null);
                cd.setVisible(true);
        } finally {
            this.setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Stores the entity for the selected row on the Arqueo singleton, then opens the application
     * form screen, which reads it from there.
     */
    public void verRegistro() {

        EntidadArqueologica ea = ResumenEntidadesUtil.getEntidadSeleccionada(jTable1, this.modeloEntidades);
        Arqueo.getInstancia().setRegistroInvestigacion(ea);

        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);

    }

    public JButton getAsignarEvaluadoresBoton() {
        return asignarEvaluadoresBoton;
    }

    /**
     * Replacing this reference does not swap the button placed in the layout by initComponents;
     * later calls such as iniciar's setEnabled act on the new reference.
     */
    public void setAsignarEvaluadoresBoton(JButton asignarEvaluadoresBoton) {
        this.asignarEvaluadoresBoton = asignarEvaluadoresBoton;
    }

    public JButton getNotificarRechazoBoton() {
        return notificarRechazoBoton;
    }

    public void setNotificarRechazoBoton(JButton notificarRechazoBoton) {
        this.notificarRechazoBoton = notificarRechazoBoton;
    }

    public ModeloTablaVector getModeloEntidades() {
        return modeloEntidades;
    }

    public void setModeloEntidades(ModeloTablaVector modeloEntidades) {
        this.modeloEntidades = modeloEntidades;
    }

    public JButton getVerRegistroBoton() {
        return verRegistroBoton;
    }

    public void setVerRegistroBoton(JButton verRegistroBoton) {
        this.verRegistroBoton = verRegistroBoton;
    }

    private void asignarId() {
        // Only the lead selected row is used; with no selection the method returns before any
        // dialog opens.
        int rowRegistro = jTable1.getSelectedRow();
        if (rowRegistro == -1) {
            return;
        }

        // Same id extraction as notificar: the last element of the column-0 list is parsed as the
        // entity id.
        List<String> s = (List<String>) jTable1.getModel().getValueAt(rowRegistro, 0);

        //obtiene el ulitmo elemento del arreglo que representa la columna
        //de la tabla, el cual contiene el id de la entidad
        //seleccionada
        Integer idEntidad = Integer.parseInt(s.get(s.size() - 1));

        EntityManager em = Arqueo.getInstancia().getEntityManager();

        // The record's name is shown in the dialog so the user can confirm which entity gets the
        // correlative.
        String nombre = NombreUtil.getNombres(idEntidad);



        // The dialog is modal, so setVisible blocks until it closes and isAceptar can then be
        // checked.
        DialogoAsignacionDeID jd = new DialogoAsignacionDeID(null, true, nombre);
        jd.getContentPane().setBackground(Color.WHITE);
        jd.setSize(436, 230);
        jd.setLocationRelativeTo(null);
        jd.setResizable(false);
        jd.setTitle("Ingrese Identificador");
        jd.setVisible(true);
        // Cancelling the dialog leaves the record's state and correlative unchanged.
        if (!jd.isAceptar()) {
            return;
        }

        // The correlative value is taken as an int from the dialog after acceptance.
        int idNacional = jd.getValorCorrelativo();

        System.out.println("el id que se le va a dar a la entidad.... " + idNacional);


        //cambiar el estado
        EstadoDefaults.ESTADO_FLUJO identificadorAsignado = EstadoDefaults.ESTADO_FLUJO.IdentificadorAsignado;
        // The state is set to IdentificadorAsignado first, then the correlative is written; both
        // use the same entity id.
        Estado estado = EstadoUtil.getEstado(identificadorAsignado.getDescripcion());
        EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);
        EntidadArqueologicaUtil.actualizarCorrelativoRegistro(idEntidad, idNacional);

        // Switches back to the record-selection state before showing the modal success dialog.
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);


        String mensaje = "Asignación realizada exitosamente";

        DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", mensaje);
        cd.setLocationRelativeTo(null);
        cd.setVisible(true);

    }

    /**
     * Publishes the selected record: it sends the entity through EnviarRegistro, then sets the
     * Publicado state and runs the publication notification.
     */
    private void publicar() {
        try {
            // Only the lead selected row is published; with no selection the finally block still
            // resets the cursor.
            int index = jTable1.getSelectedRow();
            if (index == -1) {
                return;
            }

            List<String> elementosTabla = (List<String>) jTable1.getModel().getValueAt(index, 0);

            // The entity id is the last element of the column-0 list, as in notificar and
            // asignarId.
            Integer idEntidad = Integer.parseInt(elementosTabla.get(elementosTabla.size() - 1));

            //cambiar el estado
            EstadoDefaults.ESTADO_FLUJO publicado = EstadoDefaults.ESTADO_FLUJO.Publicado;
            Estado estado = EstadoUtil.getEstado(publicado.getDescripcion());


            EntityManager entityManager = Arqueo.getInstancia().getEntityManager();
            // The full entity is loaded by id with a named query; getSingleResult throws if no row
            // or more than one row matches.
            Query query = entityManager.createNamedQuery("EntidadArqueologica.findByIdEntidadArqueologica");
            query.setParameter("idEntidadArqueologica", idEntidad);
            EntidadArqueologica ea = (EntidadArqueologica) query.getSingleResult();

            EnviarRegistro er = new EnviarRegistro();
            // The state changes only once the record has been sent; a failed send leaves it as it
            // was, to be published again.
            try {
                er.enviarRegistro(ea);
            } catch (RuntimeException e) {
                e.printStackTrace();
                new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Error", "No se pudo enviar el registro al geoportal", DialogoCerrar.Type.ERROR).setVisible(true);
                return;
            }
            // Only reached when enviarRegistro did not throw, so Publicado is never written for a
            // record that was not sent.
            EntidadArqueologicaUtil.actualizarEstado(estado, idEntidad);

            // The publication notification runs after the state update, by entity id, using
            // Notificaciones from this package.
            Notificaciones notificaciones = new Notificaciones();
            notificaciones.notificarPublicacion(idEntidad);

            Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.SELECCIONAR_REGISTRO);

            String mensaje = "Publicación realizada exitosamente";

            DialogoCerrar cd = new DialogoCerrar(Arqueo.getInstancia().getPantallaPrincipal(), true, "Información", mensaje);
            cd.setLocationRelativeTo(null);
            cd.setVisible(true);
        } finally {
            this.setCursor(Cursor.getDefaultCursor());
        }
    }

    /**
     * Moves to the user-administration state.
     */
    private void administrarUsuarios() {
        Arqueo.getInstancia().getTransicionesPrincipal().cambiarA(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.ADMINISTRAR_USUARIOS);
    }

    public JButton getBotonAsignarId() {
        return botonAsignarId;
    }

    /**
     * As with the other button setters, this changes only the field, not the button already in the
     * layout.
     */
    public void setBotonAsignarId(JButton botonAsignarId) {
        this.botonAsignarId = botonAsignarId;
    }

    public JButton getBotonPublicar() {
        return botonPublicar;
    }

    public void setBotonPublicar(JButton botonPublicar) {
        this.botonPublicar = botonPublicar;
    }
}
