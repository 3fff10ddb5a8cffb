/*
 * Builds a scrolling summary of a record by walking every question screen in the side-menu tree
 * and turning each screen's printable component into rows. The constructor gets the nodes from a
 * newly created MenuArbol, calls iniciar on each screen and passes it to obtenerDatosDePantalla.
 * That method adds a section title for introduction screens and otherwise inspects
 * getComponenteImpresion. Vectors are expanded element by element through procesarElementoVector,
 * which dispatches on the control's type to a generar method. Each generar method reads the
 * control's current value and appends a label and text row through add. All rows go into one
 * vertically stacked panel in node order, so the summary follows the tree's order.
 */
package cl.talvorix.arqueo.dialogos;

import cl.talvorix.arqueo.logica.menuLateral.ArbolPreguntasEmprende;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.logica.pantallaPregunta.PantallaPreguntaI;
import cl.talvorix.arqueo.pantallas.aplicacion.MenuArbol;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.ResumenAtributo;
import cl.talvorix.arqueo.pantallas.evaluarRegistro.SeccionPanel;
import cl.talvorix.arqueo.persistencia.ComponentesCulturales;
import cl.talvorix.arqueo.persistencia.Comuna;
import cl.talvorix.arqueo.persistencia.CondicionEmplazamiento;
import cl.talvorix.arqueo.persistencia.CondicionRegistroCoordenadas;
import cl.talvorix.arqueo.persistencia.EstadoPatrimonio;
import cl.talvorix.arqueo.persistencia.EvidenciaInmueble;
import cl.talvorix.arqueo.persistencia.EvidenciaMueble;
import cl.talvorix.arqueo.persistencia.MedioObtencion;
import cl.talvorix.arqueo.persistencia.ModalidadPrecision;
import cl.talvorix.arqueo.persistencia.Nombre;
import cl.talvorix.arqueo.persistencia.PendienteGeneral;
import cl.talvorix.arqueo.persistencia.PeriodoEspecifico;
import cl.talvorix.arqueo.persistencia.PotencialEstratigrafico;
import cl.talvorix.arqueo.persistencia.Provincia;
import cl.talvorix.arqueo.persistencia.Region;
import cl.talvorix.arqueo.persistencia.TipoAlteracion;
import cl.talvorix.arqueo.persistencia.TipoAreaProtegida;
import cl.talvorix.arqueo.persistencia.TipoColeccion;
import cl.talvorix.arqueo.persistencia.TipoInstrumentoProteccion;
import cl.talvorix.arqueo.persistencia.TipoMonumentoHistorico;
import cl.talvorix.arqueo.persistencia.TipoTransformacionDatum;
import cl.talvorix.arqueo.persistencia.TipoVia;
import cl.talvorix.arqueo.persistencia.TipologiaFuncional;
import cl.talvorix.arqueo.persistencia.UsoSuelo;
import cl.talvorix.controles.listaConPrioridad.ListaConPrioridad;
import cl.talvorix.controles.listaConPrioridad.ModeloListaVector;
import cl.talvorix.controles.listaSinPrioridad.ListaSinPrioridad;
import cl.talvorix.controles.preguntaDesarrolloReducida.PreguntaDesarrolloReducida;
import cl.talvorix.controles.preguntaPequena.ComboGenericoPreguntaPequena;
import cl.talvorix.controles.preguntaPequena.CuadroTextoPreguntaPequena;
import cl.talvorix.custom.paneles.agregarEditar.coordenadas.CoordenadasPAET;
import cl.talvorix.custom.paneles.descripcion.ComponentePeriodos;
import cl.talvorix.custom.paneles.descripcionDelEmplazamiento.CubiertaVegetacionalPregunta;
import cl.talvorix.custom.paneles.descripcionDelEmplazamiento.EtiquetaRecibeDrop;
import cl.talvorix.custom.paneles.introducciones.IntroduccionDescripcion;
import cl.talvorix.custom.paneles.introducciones.IntroduccionDescripcionDelEmplazamiento;
import cl.talvorix.custom.paneles.introducciones.IntroduccionEvidenciasCulturales;
import cl.talvorix.custom.paneles.introducciones.IntroduccionIdentificacion;
import cl.talvorix.custom.paneles.introducciones.IntroduccionLocalizacion;
import cl.talvorix.custom.paneles.introducciones.IntroduccionObtencionCoordenadas;
import cl.talvorix.custom.paneles.introducciones.IntroduccionPanel;
import cl.talvorix.custom.paneles.localizacion.ComunaProvinciaRegionPanel;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Dialog whose only content is panelContenido inside a scroll pane; in the code here, rows are
 * only added during construction and never removed.
 */
public class DialogoResumen extends javax.swing.JDialog {

    /**
     * The dialog is filled entirely at construction. initComponents must run before the loop,
     * because the loop adds rows to panelContenido, which initComponents creates; adding earlier
     * would hit a null panel.
     */
    public DialogoResumen(java.awt.Frame parent, boolean modal) {
        super(parent, modal);
        this.setTitle("Registro Resumido");
        // A null reference component centers the dialog on the screen.
        this.setLocationRelativeTo(null);
        initComponents();
        // The screens summarized are the ones reachable from this newly created MenuArbol
        // instance, taken in the order getNodos returns them.
        MenuArbol mt=new MenuArbol();
        ArbolPreguntasEmprende ape=mt.getArbolPreguntasEmprende();
        Vector<NodoMenu> nodos=ape.getNodos();
        for(NodoMenu nm:nodos){
            PantallaPreguntaI pp = nm.getPantallaPregunta();
            // iniciar runs on each screen before it is read, so getComponenteImpresion sees
            // whatever state iniciar has put the screen's controls in.
            pp.iniciar();
            obtenerDatosDePantalla(pp);
        }
    }

    /**
     * Appends in call order; with the Y_AXIS BoxLayout each component becomes the next row below
     * the earlier ones.
     */
    public void addElement(java.awt.Component component){
        panelContenido.add(component);        
    }
    
    /**
     * Wraps a label and its text in a ResumenAtributo row. Every generar method ends here, so an
     * empty value still produces a row, with empty text, rather than no row.
     */
    public void add(String etiqueta, String texto){
        panelContenido.add(new ResumenAtributo(etiqueta, texto));
    }
    
    /**
     * Creates the scroll pane and content panel and lays them out so the scroll pane fills the
     * content pane, preferring 507 by 369 and able to grow without limit in both directions.
     */
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        panelContenido = new javax.swing.JPanel();

        // Closing releases the dialog's window resources instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        panelContenido.setBackground(new java.awt.Color(255, 255, 255));
        // The empty border leaves 20-pixel margins at the sides and 1-pixel margins above and
        // below the rows.
        panelContenido.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 20, 1, 20));
        // A Y_AXIS BoxLayout stacks children top to bottom in insertion order, which is why the
        // order of add calls is the order shown.
        panelContenido.setLayout(new javax.swing.BoxLayout(panelContenido, javax.swing.BoxLayout.Y_AXIS));
        jScrollPane1.setViewportView(panelContenido);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 507, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 369, Short.MAX_VALUE)
        );

        // pack runs before any row exists, so the window takes the 507 by 369 preferred size from
        // the layout rather than sizing to the rows.
        pack();
    }

    private JScrollPane jScrollPane1;
    /**
     * Receives every summary row; it is created in initComponents and filled only through
     * addElement and add.
     */
    private JPanel panelContenido;

    /**
     * Chooses how one screen is rendered. Introduction screens become section titles. Otherwise
     * the value of getComponenteImpresion decides: a Vector is expanded, a String becomes a plain
     * label, and anything else is added as a Component. getComponenteImpresion is called again in
     * each branch, so it must return the same kind of value on each call. A non-null value of any
     * other kind must be a Component, or the cast throws ClassCastException.
     */
    private void obtenerDatosDePantalla(PantallaPreguntaI pp) {
        // These traces go to standard output only and have no effect on the dialog's content.
        System.out.println(">> Pantalla de pregunta es: " + pp.getClass());
        // The introduction check comes first, so an introduction screen never has its printable
        // component rendered.
        if (verificarIntroducciones(pp)) {//es una introduccion de un panel            
            System.out.println("\t>>> Es introduccion");
            mostrarPanelIntroduccion(pp);
        } else {
            if (pp.getComponenteImpresion() instanceof Vector) {                
                System.out.println("\t>>> Es vector");                
                Vector v = (Vector) pp.getComponenteImpresion();                 
                procesarVector(v);
            } else if (pp.getComponenteImpresion() instanceof String){
                System.out.println("\t>>> Es string");                
                this.addElement(new javax.swing.JLabel((String) pp.getComponenteImpresion()));
            }
            else {                
                System.out.println("\t>>> Es desconocido " + pp.getClass());
                addElement((java.awt.Component) pp.getComponenteImpresion());
            }
        }
        System.out.println("---------------------------------\n\n");
    }

    /**
     * Section headers are SeccionPanel rows added to the same stream as attribute rows, so each
     * appears just above the rows of the screens that follow it.
     */
    private void crearPanelTitulo(String titulo) {
        //crear el panel que contiene el titulo
        SeccionPanel sp = new SeccionPanel();
        sp.setTitulo(titulo);
        this.addElement(sp);
    }

    /**
     * An empty vector adds nothing. A String first element sends the whole vector to
     * procesarTabla. Any other first element makes every element, including later Strings, go
     * through procesarElementoVector one at a time. For example, [panel, "x"] dispatches both
     * elements individually, while ["x", panel] dispatches neither individually.
     */
    private void procesarVector(Vector v) {
        if (v.size() <= 0) {//el vector no tiene elementos
            return;
        }
        System.out.println("el vector tiene " + v.size() + " elementos");
        if (v.get(0) instanceof String) {//el elemento es una String
            procesarTabla(v);//puede significar que es una tabla            
        } else {
            for (Object o : v) {
                this.procesarElementoVector(o);
            }
        }
    }

    /**
     * Returns true when any of the flags from getTipoPanelHash is set, so the if chain amounts to
     * an OR over them. Each key is read with map.get and unboxed, so every key tested here must be
     * one that getTipoPanelHash stores, or unboxing null throws NullPointerException.
     */
    private boolean verificarIntroducciones(PantallaPreguntaI pp) {
        Map<String, Boolean> map = this.getTipoPanelHash(pp);
        if (map.get("esIntroduccionIdentificacion")) {//es identificacion
            return true;
        } else if (map.get("esIntroduccionDescripcion")) {//es descripcion
            return true;
        } else if (map.get("esIntroduccionDescripcionEmplazamiento")) {//es descripcion emplazamiento
            return true;
        } else if (map.get("esIntroduccionConservacion")) {//es conservacion
            return true;
        } else if (map.get("esIntroduccionEvidenciasCulturales")) {//es evidencias culturales
            return true;
        } else if (map.get("esIntroduccionGeoreferenciacion")) {//es georeferenciacion
            return true;
        } else if (map.get("esIntroduccionObtencionCoordenadas")) {//es obtencion de coordenadas
            return true;
        } else {
            return false;
        }
    }

    /**
     * Computes one instanceof flag per introduction kind and stores all seven, true or false,
     * under fixed string keys. A screen that is not an introduction yields seven false values.
     * More than one flag can be true for the same screen, and callers settle that by testing the
     * keys in a fixed order.
     */
    public Map<String, Boolean> getTipoPanelHash(PantallaPreguntaI pp) {
        Map<String, Boolean> resultado = new HashMap<String, Boolean>();
        boolean esIntroduccionIdentificacion = (pp instanceof IntroduccionIdentificacion);
        boolean esIntroduccionDescripcion = (pp instanceof IntroduccionDescripcion);
        boolean esIntroduccionDescripcionEmplazamiento = (pp instanceof IntroduccionDescripcionDelEmplazamiento);
        boolean esIntroduccionConservacion = (pp instanceof IntroduccionDescripcion);
        boolean esIntroduccionEvidenciasCulturales = (pp instanceof IntroduccionEvidenciasCulturales);
        boolean esIntroduccionGeoreferenciacion = (pp instanceof IntroduccionLocalizacion);
        boolean esIntroduccionObtencionCoordenadas = (pp instanceof IntroduccionObtencionCoordenadas);
        resultado.put("esIntroduccionIdentificacion", esIntroduccionIdentificacion);
        resultado.put("esIntroduccionDescripcion", esIntroduccionDescripcion);
        resultado.put("esIntroduccionDescripcionEmplazamiento", esIntroduccionDescripcionEmplazamiento);
        resultado.put("esIntroduccionConservacion", esIntroduccionConservacion);
        resultado.put("esIntroduccionEvidenciasCulturales", esIntroduccionEvidenciasCulturales);
        resultado.put("esIntroduccionGeoreferenciacion", esIntroduccionGeoreferenciacion);
        resultado.put("esIntroduccionObtencionCoordenadas", esIntroduccionObtencionCoordenadas);
        return resultado;
    }

    /**
     * Maps the first set flag, checked in the same order as verificarIntroducciones, to a fixed
     * section title; if no flag is set nothing is added. For example, a screen that is only an
     * IntroduccionLocalizacion reaches the sixth test and gets the title Localización.
     */
    public void mostrarPanelIntroduccion(PantallaPreguntaI pp) {
        Map<String, Boolean> map = this.getTipoPanelHash(pp);
        if (map.get("esIntroduccionIdentificacion")) {//es identificacion
            crearPanelTitulo("Identificación");            
        } else if (map.get("esIntroduccionDescripcion")) {//es descripcion
            crearPanelTitulo("Descripción");
        } else if (map.get("esIntroduccionDescripcionEmplazamiento")) {//es descripcion emplazamiento
            crearPanelTitulo("Descripción Emplazamiento");
        } else if (map.get("esIntroduccionConservacion")) {//es conservacion
            crearPanelTitulo("Conservación");
        } else if (map.get("esIntroduccionEvidenciasCulturales")) {//es evidencias culturales
            crearPanelTitulo("Evidencias Culturales");
        } else if (map.get("esIntroduccionGeoreferenciacion")) {//es georeferenciacion
            crearPanelTitulo("Localización");
        } else if (map.get("esIntroduccionObtencionCoordenadas")) {//es obtencion de coordenadas
            crearPanelTitulo("Coordenadas");
        }
    }

    /**
     * Builds comma-separated lists without a leading comma: ("", "A") gives "A", then ("A", "B")
     * gives "A,B". No space is inserted and commas inside values are not escaped. antiguo must not
     * be null, because isEmpty is called on it.
     */
    public String agregarElementoConComa(String antiguo, String nuevo) {
        if (antiguo.isEmpty()) {
            return nuevo;
        } else {
            return antiguo + "," + nuevo;
        }
    }

    /**
     * Appends nuevo only when the checkbox is ticked and otherwise returns antiguo unchanged, so
     * calls can be chained to collect just the selected options.
     */
    public String anexarDesdeCheckbox(JCheckBox jc, String antiguo, String nuevo) {
        if (jc.isSelected()) {
            return agregarElementoConComa(antiguo, nuevo);
        }
        return antiguo;
    }

    private void generarTabla(String tabla) {
        System.out.println(">>>> la tabla de cubierta y cobertura " + tabla);
        String[] partes = tabla.split("#");
        if (partes.length < 2) {
            System.out.println("la tabla esta mal formada " + tabla);
            return;
        }
        String elementos = partes[0];
        String cabeceras = partes[1];
        int elementosInt = Integer.parseInt(elementos);
        int cabecerasInt = Integer.parseInt(cabeceras);
        String total = "";
        for (int i = 0; i < partes.length; i++) {
            if (i < 2) {//cabecera de la tabla
                System.out.println("metainformacion " + partes[i]);
            } else if (i < cabecerasInt + 2) { //cabeceras de valores de la tabla
                System.out.println("elemento es cabecera " + partes[i]);
            } else {
                System.out.println("elemento es normal " + partes[i]);
            }
            total += partes[i] + "\n" + partes[i];
        }
        this.add("Etiqueta", total);
    }

    private static void procesarTabla(Vector v) {
        if (v.size() < 1) {
            System.out.println(">>>> al vector le faltan elementos");
            return;
        }
    }

    /**
     * Dispatches on the element's runtime type, and the first matching test wins. Order only
     * matters for objects that are instances of several tested types. o must not be null, since
     * its class is printed before any test. CoordenadasPAET elements add no row, and
     * CubiertaVegetacionalPregunta or unknown types are only logged.
     */
    private void procesarElementoVector(Object o) {
        System.out.println("\t\t>>> El elemento del vector es " + o + " clase " + o.getClass());
        if (o instanceof IntroduccionPanel) {//es introduccion panel
            generarIntroduccionPanel(o);
        } else if (o instanceof CuadroTextoPreguntaPequena) {//es cuadro de texto pregunta pequena
            generarCuadroTextoPreguntaPequena(o);
        } else if (o instanceof ListaSinPrioridad) {//es Lista sin prioridad
            generarListaSinPrioridad(o);
        } else if (o instanceof ListaConPrioridad) {//es Lista con prioridad
            generarListaConPrioridad(o);
        } else if (o instanceof ComboGenericoPreguntaPequena) {//es combo pregunta pequena
            generarComboGenericoPreguntaPequena(o);
        } else if (o instanceof PreguntaDesarrolloReducida) {//es pregunta de desarrollo reducida
            generarPreguntaDesarrolloReducida(o);
        } else if (o instanceof ComunaProvinciaRegionPanel) {
            generarComponenteComunaProvinciaRegionPanel(o);
        } else if (o instanceof ComponentePeriodos) {
            generarComponentePeriodos(o);
        } else if (o instanceof EtiquetaRecibeDrop) {
            EtiquetaRecibeDrop etiqueta = (EtiquetaRecibeDrop) o;
            // Uses the drop label's own label as the row label and the text currently shown in its
            // dropped-text label as the value.
            this.add(etiqueta.getLabel(), etiqueta.getTextoArrastradoLabel().getText());
        } else if (o instanceof CoordenadasPAET) {
            //las coordenadas no se agregan al resumen
        } else if (o instanceof CubiertaVegetacionalPregunta) {
            System.out.println("!!!!!!!!!!!!!!!!!!!>>> cubierta y cobertura...");
        }
        else if (o instanceof CoordenadasPAET) {
            generarComponenteCoordenadasPAET(o);
        } else {
            System.out.println("el tipo es " + o);
        }
    }

    /**
     * Turns an introduction panel found inside a vector into a section header, as crearPanelTitulo
     * does for whole introduction screens, but taking the title from the panel's own text.
     */
    private void generarIntroduccionPanel(Object o) {
        String titulo = ((IntroduccionPanel) o).getTituloTexto();
        SeccionPanel seccionPanel = new SeccionPanel();
        seccionPanel.setTitulo(titulo);
        this.addElement(seccionPanel);
        System.out.println("introduccino panel...!!!!" + titulo);        
    }

    /**
     * The control's own text serves as the row label, and the content of its text field serves as
     * the value.
     */
    private void generarCuadroTextoPreguntaPequena(Object o) {
        CuadroTextoPreguntaPequena ctpp = (CuadroTextoPreguntaPequena) o;
        String etiqueta = ctpp.getText();
        String texto = ctpp.getCuadroTexto().getText();
        this.add(etiqueta, texto);
    }

    /**
     * Joins every entry in the list's model into one comma-separated value, using getNombre for
     * Nombre entries and getPeriodoEspecifico for PeriodoEspecifico entries. It then adds a single
     * row under the list's own label. The model must be a ModeloListaVector or the cast fails. An
     * empty list still adds a row with empty text.
     */
    private void generarListaSinPrioridad(Object o) {
        System.out.println("\t\t\t>>> Lista sin prioridad");
        ListaSinPrioridad lsp = (ListaSinPrioridad) o;
        ModeloListaVector modelo = (ModeloListaVector) lsp.getLista().getModel();
        String valor = "";
        System.out.println("\t\t\t>>> Numero de elementos " + modelo.getSize());

        for (int i = 0; i < modelo.getSize(); i++) {
            Object value = modelo.getElementAt(i);
            if (value instanceof Nombre) {                
                Nombre n = (Nombre) value;
                valor = agregarElementoConComa(valor, n.getNombre());                
            } else if (value instanceof PeriodoEspecifico) {
                PeriodoEspecifico pe = (PeriodoEspecifico) value;
                valor = agregarElementoConComa(valor, pe.getPeriodoEspecifico());
            } else {
                valor = "@@@@@@";
                System.out.println("en generarListaSinPrioridad falta procesar elementos de tipo" + value.getClass());
            }
        }
        String etiqueta = lsp.getEtiqueta();
        this.add(etiqueta, valor);
    }

    /**
     * Only the selected-items list is summarized. Unlike the unprioritized list, the label comes
     * from the entries' types: each recognized entry sets etiqueta, so the row is named after the
     * last entry's type. For example, two TipologiaFuncional entries A and B give the label
     * Tipología Funcional and the value A,B. With no selected entries, both label and value stay
     * empty, yet a row is still added.
     */
    private void generarListaConPrioridad(Object o) {
        System.out.println("\t\t\t>>> Lista con prioridad");
        ListaConPrioridad lcp = (ListaConPrioridad) o;
        ModeloListaVector modelo = (ModeloListaVector) lcp.getListaSeleccionadas().getModel();
        String valor = "";
        System.out.println("\t\t\t>>> Numero de elementos " + modelo.getSize());
        String etiqueta = "";
        for (int i = 0; i < modelo.getSize(); i++) {
            Object value = modelo.getElementAt(i);
            System.out.println("\t\t\t\t>>" + value);
            if (value instanceof TipologiaFuncional) {
                TipologiaFuncional tf = (TipologiaFuncional) value;                
                valor = agregarElementoConComa(valor, tf.getTipologia());
                etiqueta = "Tipología Funcional";
            } else if (value instanceof CondicionEmplazamiento) {
                CondicionEmplazamiento condicion = (CondicionEmplazamiento) value;
                valor = agregarElementoConComa(valor, condicion.getCondicionEmplazamiento());
                etiqueta = "Condición Emplazamiento";
            } else if(value instanceof UsoSuelo) {
                UsoSuelo us = (UsoSuelo) value;
                valor = agregarElementoConComa(valor, us.getUsoSuelo());
                etiqueta = "Uso de Suelo";
            }
            else if (value instanceof TipoAlteracion) {           
                TipoAlteracion ta = (TipoAlteracion) value;
                valor = agregarElementoConComa(valor, ta.getTipoAlteracion());
                etiqueta = "Tipos de Alteraciones";                
            }
            else if (value instanceof EvidenciaInmueble) {           
                EvidenciaInmueble ei = (EvidenciaInmueble) value;
                valor = agregarElementoConComa(valor, ei.getEvidenciaInmueble());
                etiqueta = "Evidencias Inmuebles";                
            }
            else if (value instanceof EvidenciaMueble) {           
                EvidenciaMueble em = (EvidenciaMueble) value;
                valor = agregarElementoConComa(valor, em.getEvidenciaMueble());
                etiqueta = "Evidencias Muebles";                
            }
            else {
                valor = "@@@@@@";
                System.out.println(">>>>>>>>>>>>>>>>>> el valor es " + value.getClass());
            }
        }
        this.add(etiqueta, valor);
    }

    /**
     * Reads the combo's selected item and picks both the label and the text according to its
     * persistence type, so the label is fixed per type rather than read from the control. A null
     * selection or an unlisted type matches no branch and still adds a row with empty label and
     * text.
     */
    private void generarComboGenericoPreguntaPequena(Object o) {
        System.out.println("ESTOY EN generarComboGenericoPreguntaPequena");
        ComboGenericoPreguntaPequena ls = (ComboGenericoPreguntaPequena) o;                
        Object z = ls.getCombobox().getSelectedItem();
        System.out.println("\t\t\t>>> " + z);        
        String label = "";
        String valor = "";
        if (z instanceof PotencialEstratigrafico) {//potencial estratigrafico            
            label = "Potencial Estratigráfico";
            PotencialEstratigrafico p = (PotencialEstratigrafico) z;
            valor = p.getPotencial();
        } else if (z instanceof ComponentesCulturales) {//componentes culturales
            label = "Componentes Culturales";
            ComponentesCulturales cc = (ComponentesCulturales) z;
            valor = cc.getComponentes();
        } else if (z instanceof EstadoPatrimonio) {
            EstadoPatrimonio ep = (EstadoPatrimonio) z;
            label = "Estado";
            valor = ep.getDescripcion();
        } else if (z instanceof PendienteGeneral) {
            PendienteGeneral pg = (PendienteGeneral) z;
            label = "Pendiente";
            valor = pg.getPendienteGeneral();
        } else if (z instanceof TipoMonumentoHistorico) {
            TipoMonumentoHistorico mh = (TipoMonumentoHistorico) z;
            label = "Monumento Historico";
            valor = mh.getTipoMonumentoHistorico();
        } else if (z instanceof TipoAreaProtegida) {
            TipoAreaProtegida ap = (TipoAreaProtegida) z;
            label = "Area Protegida";
            valor = ap.getTipoAreaProtegida();
        } else if (z instanceof TipoInstrumentoProteccion) {
            TipoInstrumentoProteccion ip = (TipoInstrumentoProteccion) z;
            label = "Instrumento Protección";
            valor = ip.getTipoInstrumentoProteccion();
        }
        else if (z instanceof TipoColeccion) {
            TipoColeccion tc = (TipoColeccion) z;
            label = "Pertenece a una Coleccion";
            valor = tc.getTipoColeccion();
        }else if (z instanceof TipoVia) {
            TipoVia tv = (TipoVia) z;
            label = "Via";
            valor = tv.getTipoVia();
        }else if(z instanceof CondicionRegistroCoordenadas)
        {
            CondicionRegistroCoordenadas rc = (CondicionRegistroCoordenadas) z;
            label = "Registro Coordenadas";
            valor = rc.getValor();
        }else if(z instanceof MedioObtencion)
        {
            MedioObtencion mo = (MedioObtencion) z;
            label = "Medio o Instrumento de Obtención";
            valor = mo.getMedio();
        }else if(z instanceof TipoTransformacionDatum)
        {
            TipoTransformacionDatum td = (TipoTransformacionDatum) z;
            label = "Transformación de Datum";
            valor = td.getTipoTransformacionDatum();
        }else if(z instanceof ModalidadPrecision)
        {
            ModalidadPrecision mp = (ModalidadPrecision) z;
            label = "Modalidad o Precisión";
            valor = mp.getModalidad();
        }

        this.add(label, valor);
    }

    /**
     * Builds the period list from five checkboxes in a fixed order that does not depend on click
     * order. For example, ticking Prehispanico and then Historico gives Historico,Prehispanico,
     * and ticking none gives an empty value.
     */
    private void generarComponentePeriodos(Object o) {
        ComponentePeriodos cp = (ComponentePeriodos) o;
        String label = "Período";
        String text = "";

        text = anexarDesdeCheckbox(cp.getCheckBoxActual(), text, "Actual");
        text = anexarDesdeCheckbox(cp.getCheckBoxHistorico(), text, "Historico");
        text = anexarDesdeCheckbox(cp.getCheckBoxIndeterminado(), text, "Indeterminado");
        text = anexarDesdeCheckbox(cp.getCheckBoxPrehispanico(), text, "Prehispanico");
        text = anexarDesdeCheckbox(cp.getCheckBoxSubactual(), text, "Subactual");

        this.add(label, text);
    }

    /**
     * Label and answer are read directly from the control, with no formatting or null handling
     * here.
     */
    private void generarPreguntaDesarrolloReducida(Object o) {
        String label = ((PreguntaDesarrolloReducida) o).getLabelText();
        String text = ((PreguntaDesarrolloReducida) o).getTextoRespuesta();
        this.add(label, text);        
    }

    /**
     * Adds three rows, Region, Provincia and Comuna, in that order, from the panel's first, second
     * and third combos. An empty selection gives empty text, while a selected item of another
     * class would fail its cast.
     */
    private void generarComponenteComunaProvinciaRegionPanel(Object o) {
        ComunaProvinciaRegionPanel panel = (ComunaProvinciaRegionPanel) o;
        Region region = (Region) panel.getComboGenericoPreguntaPequena1().getCombobox().getSelectedItem();
        this.add("Region", region != null ? region.getNombre() : "");
        Provincia provincia = (Provincia) panel.getComboGenericoPreguntaPequena2().getCombobox().getSelectedItem();
        this.add("Provincia", provincia != null ? provincia.getNombre() : "");
        Comuna comuna = (Comuna) panel.getComboGenericoPreguntaPequena3().getCombobox().getSelectedItem();
        this.add("Comuna", comuna != null ? comuna.getNombre() : "");
    }

    private void generarComponenteCoordenadasPAET(Object o) {
        
    }

}
