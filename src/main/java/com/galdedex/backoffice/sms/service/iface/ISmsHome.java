/*
 * Home interface whose create() returns the ISms remote reference to the SMS bean.
 */
package com.galdedex.backoffice.sms.service.iface;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ISmsHome extends EJBHome {
    ISms create() throws RemoteException, CreateException;
}
