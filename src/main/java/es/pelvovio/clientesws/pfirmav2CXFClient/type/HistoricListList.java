/*
 * JAXB-bound holder for a list of historic objects, mapped field by field to the XML type
 * historicListList with one repeated element.
 */
package es.pelvovio.clientesws.pfirmav2CXFClient.type;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "historicListList", propOrder = {"historicObjectResponseList"})
public class HistoricListList {

    // With XmlAccessType.FIELD, JAXB reads and writes this field directly, so unmarshalling fills
    // it without calling the setter.
    @XmlElement(required = true)
    protected List<HistoricObjectResponse> historicObjectResponseList;

    /**
     * Historical list response object.
     *
     * @return List of historical objects
     */
    public List<HistoricObjectResponse> getHistoricObjectResponseList() {
        // Creates an empty list on first read, so callers can add items to the returned live list.
        // The getter never returns null, though the setter may still store null.
        if (historicObjectResponseList == null) {
            historicObjectResponseList = new ArrayList<>();
        }
        return this.historicObjectResponseList;
    }

    /**
     * Historical list response object.
     *
     * @param historicObjectResponseList List of historical objects
     */
    public void setHistoricObjectResponseList(List<HistoricObjectResponse> historicObjectResponseList) {
        this.historicObjectResponseList = historicObjectResponseList;
    }
}
