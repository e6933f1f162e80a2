package com.selrelin.bsboxsim.support;

/**
 * Every word the app shows, in English, Spanish, Italian, French, German, Portuguese, Russian and
 * Chinese; any other language gets English.
 */
public class TextRetriever {

    private static final String[] LANGUAGES = {"English", "Spanish", "Italian", "French", "German", "Portuguese", "Russian", "Chinese"};

    /**
     * The text for language, from texts given in the order of LANGUAGES.
     */
    private static String pick(String language, String... texts) {
        for (int i = 0; i < LANGUAGES.length; i++) {
            if (LANGUAGES[i].equals(language)) {
                return texts[i];
            }
        }
        return texts[0];
    }

    public static String getString_BoxSimulator(String language) {
        return pick(language, "Box Simulator", "Simulador de Cajas", "Simulatore di Casse", "Simulateur de Boîtes", "Kisten-Simulator", "Simulador de Caixas", "Симулятор ящиков", "开箱模拟器");
    }

    public static String getString_FeedbackOnApp(String language, String appName) {
        return pick(language, "Feedback on ", "Comentarios sobre ", "Feedback su ", "Avis sur ", "Feedback zu ", "Opinião sobre ", "Отзыв о ", "反馈：") + appName;
    }

    public static String getString_ThereAreNoEmailClientInstalled(String language) {
        return pick(language, "There is no email app installed.", "No hay ninguna aplicación de correo instalada.", "Non è installata nessuna app di posta.", "Aucune application de courriel n'est installée.", "Es ist keine E-Mail-App installiert.", "Não há nenhum aplicativo de e-mail instalado.", "Почтовое приложение не установлено.", "没有安装电子邮件应用。");
    }

    public static String getString_FailedToOpenAppMarket(String language) {
        return pick(language, "The app store could not be opened.", "No se pudo abrir la tienda de aplicaciones.", "Impossibile aprire lo store.", "Impossible d'ouvrir la boutique d'applications.", "Der App-Store konnte nicht geöffnet werden.", "Não foi possível abrir a loja de aplicativos.", "Не удалось открыть магазин приложений.", "无法打开应用商店。");
    }

    public static String getString_OK(String language) {
        return pick(language, "OK", "Aceptar", "OK", "OK", "OK", "OK", "ОК", "确定");
    }

    public static String getString_Close(String language) {
        return pick(language, "Close", "Cerrar", "Chiudi", "Fermer", "Schließen", "Fechar", "Закрыть", "关闭");
    }

    // Home and top bar

    public static String getString_Play(String language) {
        return pick(language, "Play", "Jugar", "Gioca", "Jouer", "Spielen", "Jogar", "Играть", "开始");
    }

    public static String getString_Brawlers(String language) {
        return pick(language, "Brawlers", "Luchadores", "Combattenti", "Combattants", "Kämpfer", "Lutadores", "Бойцы", "英雄");
    }

    public static String getString_Shop(String language) {
        return pick(language, "Shop", "Tienda", "Negozio", "Boutique", "Shop", "Loja", "Магазин", "商店");
    }

    public static String getString_Events(String language) {
        return pick(language, "Events", "Eventos", "Eventi", "Événements", "Events", "Eventos", "События", "活动");
    }

    public static String getString_TrophyRoad(String language) {
        return pick(language, "Trophy Road", "Camino de Trofeos", "Percorso Trofei", "Route des Trophées", "Trophäenpfad", "Trilha de Troféus", "Путь трофеев", "奖杯之路");
    }

    public static String getString_Leaderboard(String language) {
        return pick(language, "Leaderboard", "Clasificación", "Classifica", "Classement", "Rangliste", "Classificação", "Рейтинг", "排行榜");
    }

    public static String getString_Rewards(String language) {
        return pick(language, "Rewards", "Recompensas", "Ricompense", "Récompenses", "Belohnungen", "Recompensas", "Награды", "奖励");
    }

    public static String getString_Profile(String language) {
        return pick(language, "Profile", "Perfil", "Profilo", "Profil", "Profil", "Perfil", "Профиль", "资料");
    }

    public static String getString_Settings(String language) {
        return pick(language, "Settings", "Ajustes", "Impostazioni", "Réglages", "Einstellungen", "Configurações", "Настройки", "设置");
    }

    public static String getString_SmallBox(String language) {
        return pick(language, "Small Box", "Caja Pequeña", "Cassa Piccola", "Petite Boîte", "Kleine Kiste", "Caixa Pequena", "Малый ящик", "小宝箱");
    }

    public static String getString_BigBox(String language) {
        return pick(language, "Big Box", "Caja Grande", "Cassa Grande", "Grande Boîte", "Große Kiste", "Caixa Grande", "Большой ящик", "大宝箱");
    }

    public static String getString_MegaBox(String language) {
        return pick(language, "Mega Box", "Megacaja", "Mega Cassa", "Méga Boîte", "Megakiste", "Megacaixa", "Мегаящик", "超级宝箱");
    }

    public static String getString_NoBoxToOpen(String language) {
        return pick(language, "You have no box to open.", "No tienes ninguna caja para abrir.", "Non hai casse da aprire.", "Vous n'avez aucune boîte à ouvrir.", "Du hast keine Kiste zum Öffnen.", "Você não tem caixa para abrir.", "У вас нет ящика для открытия.", "你没有可以打开的宝箱。");
    }

    public static String getString_Trophies(String language) {
        return pick(language, "Trophies", "Trofeos", "Trofei", "Trophées", "Trophäen", "Troféus", "Трофеи", "奖杯");
    }

    public static String getString_Coins(String language) {
        return pick(language, "Coins", "Monedas", "Monete", "Pièces", "Münzen", "Moedas", "Монеты", "金币");
    }

    public static String getString_Gems(String language) {
        return pick(language, "Gems", "Gemas", "Gemme", "Gemmes", "Juwelen", "Gemas", "Кристаллы", "宝石");
    }

    public static String getString_Tickets(String language) {
        return pick(language, "Tickets", "Entradas", "Biglietti", "Tickets", "Tickets", "Ingressos", "Билеты", "门票");
    }

    public static String getString_StarPoints(String language) {
        return pick(language, "Star Points", "Puntos Estelares", "Punti Stella", "Points Stellaires", "Sternpunkte", "Pontos Estelares", "Звёздные очки", "星星点数");
    }

    /**
     * The name of an event mode, as ModeSelectionFragment.EVENT_MODES names it.
     */
    public static String getString_EventMode(String language, String mode) {
        switch (mode) {
            case "GoalRush":
                return pick(language, "Goal Rush", "Carrera de Goles", "Corsa al Gol", "Course aux Buts", "Torjagd", "Corrida de Gols", "Гонка за голами", "进球争夺");
            case "SoloSurvival":
                return pick(language, "Solo Survival", "Supervivencia Individual", "Sopravvivenza Singola", "Survie en Solo", "Solo-Überleben", "Sobrevivência Solo", "Одиночное выживание", "单人生存");
            case "DuoSurvival":
                return pick(language, "Duo Survival", "Supervivencia en Dúo", "Sopravvivenza in Coppia", "Survie en Duo", "Duo-Überleben", "Sobrevivência em Dupla", "Парное выживание", "双人生存");
            case "RobotSiege":
                return pick(language, "Robot Siege", "Asedio Robot", "Assedio Robot", "Siège des Robots", "Roboterbelagerung", "Cerco Robô", "Осада роботов", "机器人围攻");
            case "BossBattle":
                return pick(language, "Boss Battle", "Batalla contra el Jefe", "Battaglia col Boss", "Combat de Boss", "Bosskampf", "Batalha de Chefe", "Битва с боссом", "首领之战");
            default:
                return pick(language, "Crystal Rush", "Fiebre de Cristales", "Corsa ai Cristalli", "Ruée vers les Cristaux", "Kristallrausch", "Corrida de Cristais", "Кристальная лихорадка", "水晶争夺");
        }
    }

    // Boxes and shop

    // End of boxes and shop

    // Battles and event modes

    public static String getString_3v3(String language) {
        return pick(language, "3 vs 3", "3 contra 3", "3 contro 3", "3 contre 3", "3 gegen 3", "3 contra 3", "3 на 3", "3对3");
    }

    public static String getString_Showdown(String language) {
        return pick(language, "Showdown", "Enfrentamiento", "Resa dei conti", "Affrontement", "Showdown", "Confronto", "Схватка", "对决");
    }

    public static String getString_NotEnoughTickets(String language) {
        return pick(language, "You don't have enough tickets.", "No tienes suficientes entradas.", "Non hai abbastanza biglietti.", "Vous n'avez pas assez de tickets.", "Du hast nicht genug Tickets.", "Você não tem ingressos suficientes.", "У вас недостаточно билетов.", "你的门票不足。");
    }

    public static String getString_BattleResults(String language) {
        return pick(language, "Battle Results", "Resultados", "Risultati", "Résultats", "Ergebnisse", "Resultados", "Итоги боёв", "战斗结果");
    }

    /**
     * A battle's outcome: Win, Draw, Loss, or a showdown rank given as its number.
     */
    public static String getString_BattleOutcome(String language, String outcome) {
        switch (outcome) {
            case "Win":
                return pick(language, "Win", "Victoria", "Vittoria", "Victoire", "Sieg", "Vitória", "Победа", "胜利");
            case "Draw":
                return pick(language, "Draw", "Empate", "Pareggio", "Égalité", "Unentschieden", "Empate", "Ничья", "平局");
            case "Loss":
                return pick(language, "Loss", "Derrota", "Sconfitta", "Défaite", "Niederlage", "Derrota", "Поражение", "失败");
            default:
                return pick(language, "Rank ", "Puesto ", "Posizione ", "Rang ", "Platz ", "Posição ", "Место ", "排名 ") + outcome;
        }
    }

    public static String getString_Tokens(String language) {
        return pick(language, "Tokens", "Fichas", "Gettoni", "Jetons", "Marken", "Fichas", "Жетоны", "代币");
    }

    public static String getString_Total(String language) {
        return pick(language, "Total", "Total", "Totale", "Total", "Gesamt", "Total", "Итого", "总计");
    }

    // End of battles and event modes

    // Brawlers

    // End of brawlers

    // Player profile, name and leaderboard

    // End of player profile, name and leaderboard

    // Trophy road, video rewards and ad

    // End of trophy road, video rewards and ad

    // Settings, language, rating, exit and disclaimer

    // End of settings, language, rating, exit and disclaimer
}
