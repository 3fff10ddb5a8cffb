/*
 * Maps the CRONOLOGIA table as a text chronology value linked many-to-one to a Descripcion through
 * the ID_DESCRIPCION column. Named queries return all rows or one row by key. Unlike its
 * neighbours, the class overrides no identity methods and declares no lifecycle callbacks.
 */
package cl.talvorix.arqueo.persistencia;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "CRONOLOGIA")
@NamedQueries({
    @NamedQuery(name = "Cronologia.findAll", query = "SELECT c FROM Cronologia c"),
    @NamedQuery(name = "Cronologia.findByIdCronologia", query = "SELECT c FROM Cronologia c WHERE c.idCronologia = :idCronologia")})
public class Cronologia {
    
    private static final long serialVersionUID = 1L;
    // The key is generated by the database on insert. Because the class defines no equals or
    // hashCode, two instances with the same id but different objects are not equal.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "ID_CRONOLOGIA")
    private Integer idCronologia;
    @Column(name="CRONOLOGIA")
    private String cronologia;
    //se mapea a la descripcion
    @JoinColumn(name="ID_DESCRIPCION", referencedColumnName="ID_DESCRIPCION")
    @ManyToOne
    private Descripcion descripcion;

    public Cronologia() {
    }

    // Goes through setCronologia, leaving the id and descripcion null until they are set or
    // generated.
    public Cronologia(String cronologia) {
        setCronologia(cronologia);
    }

    public Integer getIdCronologia() {
        return idCronologia;
    }

    
    public void setIdCronologia(Integer idCronologia) {
        this.idCronologia = idCronologia;
    }
    
    public String getCronologia() {
        return cronologia;
    }

    public void setCronologia(String cronologia) {
        this.cronologia = cronologia;
    }

    public Descripcion getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(Descripcion descripcion) {
        this.descripcion = descripcion;
    }

   
}
