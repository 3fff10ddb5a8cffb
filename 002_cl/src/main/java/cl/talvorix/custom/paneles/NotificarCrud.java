package cl.talvorix.custom.paneles;

/**
 * Hooks called by TablaAgregarEditar around add, edit and delete. Pre-hooks run before the table's
 * list changes and post-hooks after. Implementations do their own persistence.
 */
public interface NotificarCrud<T> {
    /**
     * Se invoca una vez que se ha agregado el objeto
     * @param elemento
     */
    public void notificarPostAgregar( T elemento);
    /**
     * Se invoca una vez que se ha eliminado el objeto
     * @param elemento
     */
    public void notificarPostEliminar( T elemento);
    /**
     * Se invoca una vez que se ha modificado el objeto
     * @param elemento
     */
    public void notificarPostModificar( T elemento);
    /**
     * Se invoca antes que se agregue el objeto
     * @param elemento
     */
    public void notificarPreAgregar( T elemento);
    /**
     * Se invoca antes que se modifique el objeto
     * @param elemento
     */
    public void notificarPreModificar( T elemento);
    /**
     * Se invoca antes de que se elimine el objeto
     * @param elemento
     */
    public void notificarPreEliminar( T elemento);
    
}
