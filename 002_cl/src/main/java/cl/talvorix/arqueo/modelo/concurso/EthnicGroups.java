/*
 * Wraps a single ethnic-group string with a getter and setter; the value starts as null.
 */
package cl.talvorix.arqueo.modelo.concurso;

public class EthnicGroups {
    private String ethnicGroup;
    
    public String getEthnicGroup() {
        return ethnicGroup;
    }

    public void setEthnicGroup(String ethnicGroup) {
        this.ethnicGroup = ethnicGroup;
    }
}
