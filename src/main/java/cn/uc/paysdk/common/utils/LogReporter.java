/*
 * Posts a log string as a natively signed binary body and reports whether the server's verified
 * reply reads OK. report checks connectivity, signs the UTF-8 bytes under a random request id, and
 * sends them through a client from HttpClientFactory. It then passes the response bytes and that
 * same id to NativeApi for validation. Once the client exists, the finally block shuts its
 * connection manager down on every exit path.
 */
package cn.uc.paysdk.common.utils;

import cn.uc.paysdk.common.PaySdk;
import cn.uc.paysdk.common.b.HttpClientFactory;
import cn.uc.paysdk.common.d.UrlUtil;

import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class LogReporter {
	
	public static boolean report(String url, String log) throws Throwable{
		
		if (!NetworkUtil.isConnected(PaySdk.context))
			return false;
		
		// An empty log counts as delivered, and nothing is sent.
		if (log!=null && log.length()==0)
			return true;
		
		DefaultHttpClient client = null;
		
		try {
			HttpPost post = new HttpPost(url);  
			// nextInt(10000001) yields an id from 0 to 10,000,000 inclusive.
			int requestId = new Random().nextInt(10000001);
			
			// The payload is signed natively; the reply is verified with the same request id
			byte[] postData = NativeApi.signData(requestId,log.getBytes("UTF-8"),1);
			if(postData==null){
				throw new NullPointerException("sign parameter occur error!");
			}
			ByteArrayEntity reqEntity = new ByteArrayEntity(postData);
			reqEntity.setContentType("binary/octet-stream"); 
			post.setEntity(reqEntity);
			// The Host header comes from the fixed log endpoint, not from url, so it stays the
			// same whatever url is passed.
			post.setHeader("host", UrlUtil.hostOf("http://log.pay.9game.cn:8080/psdk/logv3.htm"));
			client = HttpClientFactory.newClient();
			
			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			if(statusCode == HttpStatus.SC_OK){
				byte buf[] = EntityUtils.toByteArray(response.getEntity());
				byte[] result = null;
				try{
					// The three-argument validData is tried first, and the two-argument vaildData
					// only if the runtime lacks it; any other failure leaves result null, so false
					// is returned.
					result = NativeApi.validData(requestId,buf,1);
				}catch(NoSuchMethodError e){
					try {
						result = NativeApi.vaildData(requestId, buf);
					} catch (Throwable e1) {
					}
				}catch(Throwable e){
				}
				
				// Only a non-empty reply that decodes to OK, ignoring case, gives true; "fail" or
				// any other text gives false.
				if(result!=null&&result.length>=1){
					String content = new String(result,"UTF-8");
					if (content==null)
						return false;
					if(content.equalsIgnoreCase("fail"))
					{
						return false;
					}
					
					return "OK".equalsIgnoreCase(content);
				}
				
				
			}
			return false;
			
		} catch(Throwable e){
			throw e;
		} finally{
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}
	}
}
