/*
 * Base controller that builds response text from message-source entries and raises warning
 * notifications. Each handle method joins a header, prefix, message body, suffix and footer looked
 * up by key through getMsgProperties. The messages variants may add close-window and redirect
 * pieces; the errors variants never do. The signed-in user lives in the session under
 * SESSION_User_OBJ, and handleSendErrorNotification hands an exception to the injected warning
 * notification.
 */
package com.welrario.common.base;

import com.welrario.common.EmailNotification;
import com.welrario.common.WarningNotification;
import com.welrario.common.business.entity.User;
import com.welrario.common.util.StringUtil;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.SessionAttributes;

@Controller
@SessionAttributes("SESSION_User_OBJ")
public class BaseController implements Serializable {

	public static final Logger logger = Logger.getLogger(BaseController.class);

	@Autowired
	private MessageSource messageSource;

	/**
	 * The bean registered as WarningNotification is injected here; handleSendErrorNotification
	 * relies on it being that concrete type.
	 */
	@Autowired
	@Qualifier("WarningNotification")
	private EmailNotification warningNotification;

	public EmailNotification getWarningNotification() {
		return warningNotification;
	}

	/**
	 * True whenever a session user object is bound, with no check of its contents.
	 */
	public boolean isUserSessionReady(@ModelAttribute("SESSION_User_OBJ") User userProfile) {
		if (userProfile != null) {
			return true;
		}
		return false;
	}

	/**
	 * Retrieve the message from file
	 * @param code
	 * @return
	 */
	@ResponseBody
	protected String getMsgProperties(String code){
	    // Looks up the code with no message arguments and no locale given; this overload has no
	    // default text, so an unknown code raises NoSuchMessageException.
	    return messageSource.getMessage(code, null, null);
	}

	/**
	 * Get only text message without any label.
	 * @param msg
	 * @return
	 */
	@ResponseBody
	protected String handlePrintMessageOnly(String msg, String redirectURL, boolean closeWin){
		// Pieces are appended in a fixed order: header, prefix, the raw msg, suffix, then
		// close-window only when closeWin is true, then the redirect prefix, URL and suffix only
		// for a non-blank redirectURL, and the footer last.
		String retVal = "";
		retVal += getMsgProperties("messages.header");
		retVal += getMsgProperties("messages.prefix");
		retVal += msg;
		retVal += getMsgProperties("messages.suffix");
		if(closeWin){
			retVal += getMsgProperties("messages.closeWindow");
		}
		if(!StringUtil.isNullOrBlank(redirectURL)){
			retVal += getMsgProperties("messages.redirectURL.prefix")+redirectURL+getMsgProperties("messages.redirectURL.suffix");
		}
		retVal += getMsgProperties("messages.footer");
		return retVal;
	}

	/**
	 * Get message with label in front
	 * @param code
	 * @return
	 */
	@ResponseBody
	protected String handleGetMessage(String code, String redirectURL, boolean closeWin){
		String retVal = "";
		retVal += getMsgProperties("messages.header");
		retVal += getMsgProperties("messages.prefix");
		// Unlike handlePrintMessageOnly, the body is the text stored under code, not the argument
		// itself.
		retVal += getMsgProperties(code);
		retVal += getMsgProperties("messages.suffix");
		if(closeWin){
			retVal += getMsgProperties("messages.closeWindow");
		}
		if(!StringUtil.isNullOrBlank(redirectURL)){
			retVal += getMsgProperties("messages.redirectURL.prefix")+redirectURL+getMsgProperties("messages.redirectURL.suffix");
		}
		retVal += getMsgProperties("messages.footer");
		return retVal;
	}

	/**
	 * Get error message
	 * @param code
	 * @return
	 */
	@ResponseBody
	protected String handleGetError(String code){
		String retVal = "";
		retVal += getMsgProperties("errors.header");
		retVal += getMsgProperties("errors.prefix");
		retVal += getMsgProperties(code);
		retVal += getMsgProperties("errors.suffix");
		retVal += getMsgProperties("errors.footer");
		return retVal;
	}

	/**
	 * Get only error message without any label.
	 * @param msg
	 * @return
	 */
	@ResponseBody
	protected String handlePrintErrorOnly(String msg){
		String retVal = "";
		retVal += getMsgProperties("errors.header");
		retVal += getMsgProperties("errors.prefix");
		retVal += msg;
		retVal += getMsgProperties("errors.suffix");
		retVal += getMsgProperties("errors.footer");
		return retVal;
	}

	/**
	 * The exception is set before saveDeliveryReq so it is in place when the request is saved; the
	 * cast throws ClassCastException if the injected bean is not a WarningNotification.
	 */
	protected void handleSendErrorNotification(Exception e){
		((WarningNotification)getWarningNotification()).setException(e);
		getWarningNotification().saveDeliveryReq();
	}

}
