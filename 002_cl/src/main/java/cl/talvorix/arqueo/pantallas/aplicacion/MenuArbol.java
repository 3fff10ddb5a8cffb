/*
 * Side-menu tree built from the question tree in ArbolPreguntasEmprende. Expanding a first-level
 * section, or pressing a node that names a panel class, makes the application-form screen show
 * that node's panel. Every keystroke binding is replaced, so the menu works by mouse alone.
 * treeExpanded and mousePressed share the expanding flag, which lets the press that opened a
 * section skip question handling, and they keep the current and previous section and question.
 * lastQuestionPath remembers the last pressed row so actualizaTickets can redraw from there down.
 */
package cl.talvorix.arqueo.pantallas.aplicacion;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.logica.TransicionesPantallaPrincipal;
import cl.talvorix.arqueo.logica.menuLateral.ArbolPreguntasEmprende;
import cl.talvorix.arqueo.logica.menuLateral.NodoMenu;
import cl.talvorix.arqueo.pantallas.aplicacion.renderer.ConstruyeMenu;
import cl.talvorix.arqueo.pantallas.aplicacion.renderer.MenuRenderer;
import cl.talvorix.arqueo.pantallas.fichaPostulacion.PantallaFichaPostulacion;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class MenuArbol extends JTree implements TreeExpansionListener, MouseListener {

    /**
     * Path of the most recently expanded node; treeExpanded compares the next expansion against it
     * and collapses it when a different node opens.
     */
    private javax.swing.tree.TreePath lastTreePath = null;
    /**
     * Set by treeExpanded and cleared by the next mousePressed, which then does nothing else.
     */
    private boolean expanding = false;

    /**
     * Section shown by the last first-level expansion; lastSection holds the one before it.
     */
    private NodoMenu currentSection;
    private NodoMenu lastSection;

    /**
     * Question shown by the last press on a node with a panel class; lastQuestion holds the one
     * before it.
     */
    private NodoMenu currentQuestion;
    private NodoMenu lastQuestion;

    private boolean sectionExpanded;
    private cl.talvorix.arqueo.pantallas.aplicacion.renderer.MenuRenderer menuRenderer;

    // el último path donde el usuario presiono
    private javax.swing.tree.TreePath lastQuestionPath;

    private ArbolPreguntasEmprende arbolPreguntasEmprende=new ArbolPreguntasEmprende();

    /**
     * Returning false keeps the tree at its own preferred height inside the scroll pane, so a tall
     * menu scrolls vertically instead of being squeezed to the viewport.
     */
    @Override
    public boolean getScrollableTracksViewportHeight() {
        return (false);
    }

    public MenuArbol() {

        ConstruyeMenu tb = new ConstruyeMenu(arbolPreguntasEmprende);
        putClientProperty("JTree.lineStyle", "None");
        DefaultTreeModel dtm = new DefaultTreeModel(tb.getRaiz(), false);
        setModel(dtm);
        setShowsRootHandles(false);
        menuRenderer = new MenuRenderer();
        setCellRenderer(menuRenderer);
        // A single click is enough to expand or collapse a section.
        setToggleClickCount(1);
        addTreeExpansionListener(this);
        // A row height of zero lets the cell renderer decide each row's height.
        setRowHeight(0);
        addMouseListener(this);


        // Zero child indents put nested rows flush with their parent; this step is skipped when
        // the look-and-feel's UI is not a BasicTreeUI.
        if(getUI() instanceof javax.swing.plaf.basic.BasicTreeUI) {
            BasicTreeUI btu=(javax.swing.plaf.basic.BasicTreeUI)getUI();
            btu.setLeftChildIndent(0);
            btu.setRightChildIndent(0);
        }


        // desactiva todas las acciones de teclado del árbol
        Vector<KeyStroke> keyStrokes=new Vector<KeyStroke>();
        // Each keystroke, including those inherited from parent input maps, is rebound in the
        // focused map to a fresh object that has no entry in the action map, so the key finds no
        // action to run; the disabled Action itself also does nothing.
        for(KeyStroke ks:getInputMap().allKeys()) {
            keyStrokes.add(ks);
        }
        for(KeyStroke k:keyStrokes) {
            getInputMap().put(k,new javax.swing.Action() {
                                        @Override
                                        public Object getValue(String key) {
                                            return null;
                                        }

                                        @Override
                                        public void putValue(String key, Object value) {
                                        }

                                        @Override
                                        public void setEnabled(boolean b) {
                                        }

                                        @Override
                                        public boolean isEnabled() {
                                            return false;
                                        }

                                        @Override
                                        public void addPropertyChangeListener(PropertyChangeListener listener) {
                                        }

                                        @Override
                                        public void removePropertyChangeListener(PropertyChangeListener listener) {
                                        }

                                        @Override
                                        public void actionPerformed(ActionEvent e) {
                                        }
                                    }
            );
        }

    }

    /**
     * Forgets sections, questions and the last pressed path, so actualizaTickets returns at once
     * until the next press; lastTreePath and the expanding flag keep their values.
     */
    public void reiniciar() {
        currentSection = null;
        lastSection = null;
        currentQuestion = null;
        lastQuestion = null;
        menuRenderer = null;
        lastQuestionPath=null;
    }

    public void treeExpanded(TreeExpansionEvent event) {
        // On the first expansion nothing is collapsed; afterwards, reopening the same path flips
        // sectionExpanded, while opening another path collapses the previous one so only one
        // section stays open.
        if (lastTreePath != null) {

            if (lastTreePath.equals(event.getPath())) {
                setSectionExpanded(!isSectionExpanded());
            } else {
                setSectionExpanded(true);
                collapsePath(lastTreePath);
            }
        }
        lastTreePath = event.getPath();
        expanding = true;
        // Only a path of root plus one child, length 2, is a section; deeper expansions are
        // recorded but show no panel.
        if (lastTreePath.getPath().length != 2)return;

        NodoMenu qn = (NodoMenu) lastTreePath.getPathComponent(1);

        PantallaPrincipal pp = Arqueo.getInstancia().getPantallaPrincipal();

        // Asks the main window for its form screen, registered under FICHA_POSTULACION, and has it
        // show the expanded section's panel.
        PantallaFichaPostulacion pfp = (PantallaFichaPostulacion)pp.getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
        pfp.mostrarPanelParaNodo(qn);

        lastSection = currentSection;
        currentSection = qn;

    }

    public void treeCollapsed(TreeExpansionEvent event) {
    }

    public void mouseClicked(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        // The wait cursor is put back on every exit path below, including after an exception.
        Cursor hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
        Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);
        setCursor(hourglassCursor);
        setSectionExpanded(false);
        try{
            // A set flag means this press caused the expansion just handled by treeExpanded, so
            // the section panel is already shown.
            if (expanding) {
                expanding = false;
                setCursor(normalCursor);
                return;
            }

            // Picks the row nearest the point, so a press below the last row still selects that
            // row; the result is null only when the tree has no rows.
            TreePath tp = getClosestPathForLocation(e.getX(), e.getY());

            if (tp == null) {
                setCursor(normalCursor);
                return;
            }

            lastQuestionPath = tp;

            NodoMenu qn = (NodoMenu) tp.getLastPathComponent();

            // Nodes with a blank panel class name only update lastQuestionPath; the save below is
            // skipped as well.
            if (qn.getNodoMenuXml().getNombreClasePanel().trim().isEmpty()) {
                setCursor(normalCursor);
                return;
            }

            lastQuestion = currentQuestion;
            currentQuestion = qn;

            PantallaPrincipal pp = Arqueo.getInstancia().getPantallaPrincipal();

            PantallaFichaPostulacion pfp = (PantallaFichaPostulacion)pp.getPanelParaEstado(TransicionesPantallaPrincipal.ESTADOS_PANTALLA_PRINCIPAL.FICHA_POSTULACION);
            String s = "" + qn.getNodoMenuXml().getTitulo();
            if (s.trim().isEmpty()) s = qn.getNodoMenuXml().getTitulo();


            pfp.mostrarPanelParaNodo(qn);


        }catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only when a panel was shown or an exception occurred; the early returns above
        // skip saving.
        Arqueo.getInstancia().guardar();
        setCursor(normalCursor);
    }




    public void mouseReleased(MouseEvent e) {
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public boolean isSectionExpanded() {
        return sectionExpanded;
    }

    public void setSectionExpanded(boolean sectionExpanded) {
        this.sectionExpanded = sectionExpanded;
    }

    /**
     * Marks every visible row from the last pressed one to the end as changed, so the renderer
     * redraws them. If that path is not visible, its row is -1 and the loop starts at row 0. For
     * example, a last press on row 5 of 12 redraws rows 5 to 11.
     */
    public void actualizaTickets() {
        if (lastQuestionPath == null) return;
        int r = getRowForPath(lastQuestionPath);
        if (r == -1) r = 0;
        for (int i = r; i < getRowCount(); i++) {
            TreePath tp = getPathForRow(i);
            ((DefaultTreeModel) getModel()).nodeChanged((TreeNode) tp.getLastPathComponent());
        }
    }

    public ArbolPreguntasEmprende getArbolPreguntasEmprende() {
        return arbolPreguntasEmprende;
    }

    public NodoMenu getCurrentSection() {
        return currentSection;
    }
}
