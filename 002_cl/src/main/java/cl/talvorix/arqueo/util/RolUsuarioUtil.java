/*
 * Checks the role of the user held by the Arqueo singleton. Each usuarioActualEs method passes a
 * ROL to checkearUsuario, which first requires a user with a non-blank rolUsuario list and then
 * compares the user's rolActual with the role name, ignoring case and surrounding spaces.
 * getPrimerRolUsuario reads the first entry of the semicolon-separated rolUsuario list instead.
 */
package cl.talvorix.arqueo.util;

import cl.talvorix.arqueo.logica.Arqueo;
import cl.talvorix.arqueo.persistencia.Usuario;

public class RolUsuarioUtil {
    /**
     * Constant names are matched case-insensitively against stored role strings, so renaming a
     * constant changes which users match it.
     */
    public enum ROL{Administrador,Lector,Iniciador,Supervisor,Arqueologo,Geografo}
    
    public static boolean usuarioActualEsAdministrador(){
        return checkearUsuario(ROL.Administrador);
    }
    
    public static boolean usuarioActualEsLector(){
        return checkearUsuario(ROL.Lector);
    }
    
    public static boolean usuarioActualEsGeografo(){
        return checkearUsuario(ROL.Geografo);
    }
    
    public static boolean usuarioActualEsArqueologo(){
        return checkearUsuario(ROL.Arqueologo);
    }
    
    public static boolean usuarioActualEsSupervisor(){
        return checkearUsuario(ROL.Supervisor);
    }
    
    public static boolean usuarioActualEsIniciador(){
        return checkearUsuario(ROL.Iniciador);
    }
    
    private static boolean checkearUsuario(ROL rol){
        Usuario u=Arqueo.getInstancia().getUsuario();
        if(!rolEsValido(u)){
            return false;
        }
        return rolesSonIguales(u,rol);
    }
    
    public static boolean rolEsValido(Usuario u){
        if(u==null){
            System.out.println(">> no hay usuario actual");
            return false;
        }
        if(u.getRolUsuario()==null||u.getRolUsuario().trim().isEmpty()){
            System.out.println(">>el usuario no tiene rol");
            return false;
        }
        return true;
    }
    
    private static boolean rolesSonIguales(Usuario u,ROL r){
        // For example, a rolActual of " geografo " becomes "geografo" and matches ROL.Geografo.
        String r1=u.getRolActual().trim().toLowerCase();
        String r2=r.toString().toLowerCase().trim();
        return r1.equals(r2);
    }
    //devuelve el primer rol que tenga en la lista de roles
    public static ROL getPrimerRolUsuario(Usuario u){
        if (!rolEsValido(u)){
            return null;
        }
        String listaRoles=u.getRolUsuario();
        // Only roles[0] is compared: "Supervisor;Lector" gives Supervisor, and an unrecognised
        // first entry gives null even when a later entry is valid.
        String[] roles=listaRoles.split(";");
        for(ROL rol:ROL.values()){
            String r1=roles[0].trim().toLowerCase();
            String r2=rol.toString().trim().toLowerCase();
            if(r1.equals(r2)){
                return rol;
            }
        }
        return null;
    }
}
